package app.core.domain.usecase.callback;

/**
 * What a use case reports, on the main thread.
 */
public interface UseCaseCallback<R> {

    void onSuccess(R response);
}
