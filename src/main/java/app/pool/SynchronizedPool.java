/*
 * Wraps SimplePool so that acquire and release each run while holding one shared lock object,
 * which lets several threads use a pool of at most size instances. The base class decides what
 * each call returns, such as null from an empty pool.
 */
package app.pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pool whose operations are synchronized on a private lock.
 */
public final class SynchronizedPool extends Pools.SimplePool {

    public final Object lock = new Object();

    public SynchronizedPool(int size) {
        super(size);
    }

    @Override
    public final boolean release(Object instance) {
        // A null instance throws before the lock is taken.
        Intrinsics.checkNotNullParameter(instance, "instance");
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }

    @Override
    public final Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }
}
