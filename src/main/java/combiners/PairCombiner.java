package combiners;

import android.util.Pair;

import io.reactivex.functions.BiFunction;

/**
 * Combines two results into one Pair (first, second), picked by kind. Kind 18 (invite screen):
 * the invite info and the invite activity.
 */
public final class PairCombiner implements BiFunction<Object, Object, Pair> {

    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Pair apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
