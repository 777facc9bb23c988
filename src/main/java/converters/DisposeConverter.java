package converters;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ParallelFlowableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.Scopes;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;

import scopes.LifecycleScope;

/**
 * AutoDispose.autoDisposable(provider) under the name the shrunk code uses, keeping the scope
 * Completable it disposes on (Scopes.completableOf(provider), as AutoDispose builds it) in scope.
 * Every apply goes to AutoDispose's converter for that scope.
 */
public final class DisposeConverter<T> implements AutoDisposeConverter<T> {

    /** Completes (or fails) when the provider's scope ends; a LifecycleScope. */
    public final Completable scope;

    private final AutoDisposeConverter<T> converter;

    public DisposeConverter(ScopeProvider provider) {
        java.util.Objects.requireNonNull(provider, "provider == null");
        this.scope = new LifecycleScope(Scopes.completableOf(provider));
        this.converter = AutoDispose.autoDisposable(scope);
    }

    @Override
    public FlowableSubscribeProxy<T> apply(Flowable<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public ParallelFlowableSubscribeProxy<T> apply(ParallelFlowable<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public ObservableSubscribeProxy<T> apply(Observable<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public MaybeSubscribeProxy<T> apply(Maybe<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public SingleSubscribeProxy<T> apply(Single<T> upstream) {
        return converter.apply(upstream);
    }

    @Override
    public CompletableSubscribeProxy apply(Completable upstream) {
        return converter.apply(upstream);
    }
}
