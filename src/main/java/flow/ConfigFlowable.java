package flow;

import io.reactivex.CompletableSource;

/**
 * The scope Completable of an AutoDispose converter (utils.ConfigFactory.autoDisposable(...).scope,
 * a scopes.LifecycleScope) under a second name the shrunk code uses.
 */
public interface ConfigFlowable extends CompletableSource {
}
