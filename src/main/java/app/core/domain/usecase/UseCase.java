package app.core.domain.usecase;

import app.core.domain.usecase.callback.UseCaseCallback;

/**
 * One piece of work that UseCaseHandler runs: it takes its request values and reports to its
 * callback (as often as it has something to report).
 */
public abstract class UseCase<Q, P> {

    protected abstract void executeUseCase(Q requestValues, UseCaseCallback<P> callback);
}
