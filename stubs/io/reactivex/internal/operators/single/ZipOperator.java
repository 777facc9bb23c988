// Stand-in for RxJava's SingleZipArray, whose zipper field is package-private (its one-source
// function is merged into app.smartrefresh.adapter.MultiTypeWrapper): only that field.
package io.reactivex.internal.operators.single;

import io.reactivex.functions.Function;

public final class ZipOperator {

    /** Turns the array of source values into the result. */
    public final Function<? super Object[], ?> zipper;

    public ZipOperator(Function<? super Object[], ?> zipper) {
        this.zipper = zipper;
    }
}
