/*
 * Prints each uncaught throwable's string form to standard output, whichever thread threw it.
 */
package app.dialog;

public final class LogExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Object object;

    public LogExceptionHandler(Object object) {
        this.object = object;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
