/*
 * Reports whether a service is active and exposes its w_2 future.
 */
package app.tasks;

public interface ServiceHandle {

  boolean isActive();
 com.google.common.util.concurrent.w_2 getFuture();
}
