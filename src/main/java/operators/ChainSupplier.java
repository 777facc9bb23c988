package operators;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * MapObservable under the name the shrunk code uses: kind 0 is flatMap, kind 1 is map.
 */
public final class ChainSupplier extends MapObservable {

    public ChainSupplier(Single source, Function mapper, int kind) {
        super(source, mapper, kind);
    }
}
