/*
 * Counts down by posting steps to the main thread's Handler, reporting the remaining milliseconds
 * to the callback until the end value is reached. Each step is timed from the uptime at which the
 * count began, so a late step does not push the later ones back.
 */
package app.core.domain.usecase;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.core.domain.usecase.callback.UseCaseCallback;

/**
 * Counts from the total down to the end, one report per interval (the last one at the end).
 */
public class CountDownUseCase extends UseCase<CountDownUseCase.RequestValues, CountDownUseCase.ResponseValue> {

    @Override
    protected void executeUseCase(final RequestValues values, final UseCaseCallback<ResponseValue> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final long startedAt = SystemClock.uptimeMillis();
        // The first run happens at once on the caller's thread, and each later run is posted to
        // the main looper.
        new Runnable() {
            long remaining = values.totalMillis;

            @Override
            public void run() {
                // The first run reports the total only when reportAtStart is set, while every
                // later run reports because remaining has dropped.
                if (remaining < values.totalMillis || values.reportAtStart) {
                    callback.onSuccess(new ResponseValue(remaining));
                }
                if (remaining > values.endMillis) {
                    // With a total of 3000, an end of 0 and an interval of 1000, remaining becomes
                    // 2000, 1000 and 0, posted at start+1000, +2000 and +3000. The last step is
                    // clamped to the end value.
                    remaining = Math.max(values.endMillis, remaining - values.intervalMillis);
                    handler.postAtTime(this, startedAt + values.totalMillis - remaining);
                }
            }
        }.run();
    }

    public static final class RequestValues {
        final long totalMillis;
        final long endMillis;
        final long intervalMillis;
        final boolean reportAtStart;

        /** reportAtStart: the total is reported at once, before the first interval has passed. */
        public RequestValues(long totalMillis, long endMillis, long intervalMillis, boolean reportAtStart) {
            this.totalMillis = totalMillis;
            this.endMillis = endMillis;
            this.intervalMillis = intervalMillis;
            this.reportAtStart = reportAtStart;
        }
    }

    public static final class ResponseValue {
        private final long remainingMillis;

        ResponseValue(long remainingMillis) {
            this.remainingMillis = remainingMillis;
        }

        public long getRemainingMillis() {
            return remainingMillis;
        }
    }
}
