package app.pool;

import kotlin.jvm.internal.Intrinsics;

import t.e_2;

/**
 * Pool whose operations are synchronized on a private lock.
 */
public final class SynchronizedPool extends e_2 {

    public final Object lock = new Object();

    public SynchronizedPool(int size) {
        super(size, 1);
    }

    @Override
    public final boolean a(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        boolean released;
        synchronized (this.lock) {
            released = super.a(instance);
        }
        return released;
    }

    @Override
    public final Object i() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.i();
        }
        return acquired;
    }
}
