package operators;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import reactive.ConfigSubscriber;

/**
 * Single's mapping operators under the name the shrunk code uses: kind 0 is flatMap (mapper
 * returns a Single), kind 1 is map.
 */
public class MapObservable extends ConfigSubscriber<Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public MapObservable(Single source, Function mapper, int kind) {
        super(kind == 0 ? source.flatMap((Function<Object, SingleSource<Object>>) mapper) : source.map(mapper));
        this.kind = kind;
    }
}
