package j6;

import io.reactivex.functions.Function;

/**
 * io.reactivex.functions.Function under the name the shrunk code uses.
 */
public interface d_2 extends Function {
}
