package app.core.domain.usecase;

import android.os.Handler;
import android.os.Looper;

import app.core.domain.usecase.callback.UseCaseCallback;

/**
 * Runs use cases on the main thread, so their callbacks may touch views.
 */
public class UseCaseHandler {
    private static final UseCaseHandler INSTANCE = new UseCaseHandler();

    public static UseCaseHandler getInstance() {
        return INSTANCE;
    }

    public <Q, P> void execute(UseCase<Q, P> useCase, Q requestValues, UseCaseCallback<P> callback) {
        new Handler(Looper.getMainLooper()).post(() -> useCase.executeUseCase(requestValues, callback));
    }
}
