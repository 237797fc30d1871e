package futures;

import base.Preconditions;
import base.ToStringHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Static utility methods pertaining to the {@link Future} interface.
 */
public abstract class Futures extends FuturesBase {

    /**
     * Registers a callback to be run on {@code executor} when the {@code future} completes.
     *
     * @param future The future attach the callback to.
     * @param callback The callback to invoke when {@code future} is completed.
     * @param executor The executor to run {@code callback} when the future completes.
     */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        // The callback is checked here, so a null one fails when it is registered rather than
        // later on the executor's thread.
        Preconditions.checkNotNull(callback);
        future.addListener(new CallbackRunnable(future, callback), executor);
    }

    /**
     * Returns the value of a future that is expected to be already done.
     */
    public static Object getDone(Future future) throws ExecutionException {
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return FutureValues.getValue(future);
    }

    /**
     * Listener that turns the future's outcome into exactly one call, either onSuccess or
     * onFailure.
     */
    private static final class CallbackRunnable implements Runnable {
        final Future future;
        final FutureCallback callback;

        CallbackRunnable(Future future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Future futureParam = future;
            Object value;
            try {
                // This runs only once the listener fires, so the future is done and getDone's
                // state check holds.
                value = getDone(futureParam);
            } catch (ExecutionException e) {
                // The callback receives the original cause, not the ExecutionException wrapper.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onFailure(e);
                return;
            }
            // This call sits outside the try, so an exception thrown by onSuccess is never passed
            // on to onFailure.
            callback.onSuccess(value);
        }

        @Override
        public String toString() {
            return ToStringHelper.of(this).addValue(callback).toString();
        }
    }
}
