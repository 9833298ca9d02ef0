/*
 * Adapts a Guava service to AbstractService, with mode choosing how start and stop are carried
 * out. With mode 0 the delegate must be an AbstractExecutionThreadService: doStart runs TaskRunner
 * type 0 through ExecutionRunner on the delegate's executor, and doStop calls triggerShutdown. Any
 * other mode treats the delegate as an AbstractIdleService and sends ServiceStarter with 0 or 1
 * through ExecutionRunner. A mode that doesn't match the delegate's type fails with
 * ClassCastException.
 */
package app.tasks;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.AbstractService;
import com.google.common.util.concurrent.Service;

import java.util.concurrent.Executor;

public final class ServiceAdapter extends AbstractService {
    public int mode;

    public  final Service delegate;

      /**
       * No checks; delegate is cast according to mode on each start and stop.
       */
      public ServiceAdapter( Service delegate,int mode) {
          this.mode=mode;
        this.delegate = delegate;
    }

     @Override public final void doStart() {
         switch (mode)
         {
             case 0:
                 Executor startExecutor = ((AbstractExecutionThreadService) delegate).executor();
                 ServiceNameSupplier nameSupplier = new ServiceNameSupplier(this);
                 Preconditions.checkNotNull(startExecutor);
                 Preconditions.checkNotNull(nameSupplier);
                 // The whole lifecycle runs inside this single task, so doStart returns without
                 // waiting for startUp.
                 new ExecutionRunner(startExecutor, nameSupplier).execute(new TaskRunner(0, this));
                 break;
             default:
                 AbstractIdleService service = (AbstractIdleService) delegate;
                 Executor executor = service.executor();
                 Preconditions.checkNotNull(executor);
                 // The service's a field must be non-null, or checkNotNull throws.
                 com.google.common.util.concurrent.a_2 widgetListener = service.a;
                 Preconditions.checkNotNull(widgetListener);
                 ExecutionRunner runner = new ExecutionRunner(executor, widgetListener);
                 // Argument 0 here and 1 in doStop tell ServiceStarter whether to start or stop;
                 // both go through the same executor.
                 runner.execute(new ServiceStarter(this,0));
                 break;
         }
     }

     @Override public final void doStop() {
         switch (mode)
         {
             // Only signals the delegate; the thread started in doStart then finishes the stop
             // through shutDown and notifyStopped.
             case 0:  ((AbstractExecutionThreadService)delegate).triggerShutdown();break;
             default:
                 AbstractIdleService service = (AbstractIdleService) delegate;
                 Executor executor = service.executor();
                 Preconditions.checkNotNull(executor);
                 com.google.common.util.concurrent.a_2 listener = service.a;
                 Preconditions.checkNotNull(listener);
                 ExecutionRunner runner = new ExecutionRunner(executor, listener);
                 runner.execute(new ServiceStarter(this,1));
                 break;
         }
    }

     @Override public final String toString() {
         return ((Object)delegate).toString();
    }

    public ServiceAdapter(AbstractIdleService service) {
        // Idle services get mode 1, which takes the default branch in doStart and doStop.
        this(service, 1);
    }
}
