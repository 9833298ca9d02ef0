/*
 * Implements Lock by forwarding every operation to delegate. lock and unlock go through acquire
 * and release, and conditions from newCondition are wrapped in WrappedCondition.
 */
package app.tasks;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class LockWrapper implements Lock {

     public final Lock delegate;

    public LockWrapper(Lock delegate,  LockMonitor monitor) {
        this.delegate = delegate;
    }

     @Override  public void lock() {
         acquire();
    }

     @Override  public void lockInterruptibly() throws InterruptedException {
         acquireInterruptibly();
    }

     @Override  public boolean tryLock() {

         return delegate.tryLock();
    }

     @Override  public boolean tryLock(long time, TimeUnit unit)
            throws InterruptedException {

         return delegate.tryLock(time, unit);
    }

     public void acquire() {
         delegate.lock();
    }

     public void acquireInterruptibly() throws InterruptedException {
         delegate.lockInterruptibly();
    }

     public void release() {
         delegate.unlock();
    }

     @Override  public Condition newCondition() {

         // Each call wraps a fresh Condition from the delegate, so waits and signals act on the
         // delegate lock.
         return new WrappedCondition(delegate.newCondition());
    }

     @Override  public void unlock() {
         release();
    }
}
