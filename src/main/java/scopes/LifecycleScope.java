package scopes;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import completables.ScopeCompletable;
import flow.ConfigFlowable;

/**
 * The scope Completable of an AutoDispose converter (completes when the scope ends) under the name
 * the shrunk code uses (also known there as ConfigFlowable and ScopeCompletable): subscribers go to
 * the CompletableSource it wraps.
 */
public final class LifecycleScope extends Completable implements ConfigFlowable, ScopeCompletable {

    private final CompletableSource source;

    public LifecycleScope(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
