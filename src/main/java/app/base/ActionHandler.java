/*
 * Abstract base for handlers of a text value and a PermissionErrorListener request.
 */
package app.base;

import app.callbacks.PermissionErrorListener;

public abstract class ActionHandler {
    public abstract void handleText(String text);
    public abstract void handleRequest(PermissionErrorListener request);
}
