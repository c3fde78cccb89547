/*
 * A CancellationException that carries an int reason, set at construction and read through the
 * public field.
 */
package app.work.constraints;

import java.util.concurrent.CancellationException;

public final class ConstraintCancellationException extends CancellationException {

    public final int reason;

    public ConstraintCancellationException(int reason) {
        this.reason = reason;
    }
}
