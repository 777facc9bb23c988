package completables;

import io.reactivex.CompletableSource;

/**
 * The scope Completable of an AutoDispose converter (utils.ConfigFactory.autoDisposable(...).scope,
 * a scopes.LifecycleScope) under a third name the shrunk code uses.
 */
public interface ScopeCompletable extends CompletableSource {
}
