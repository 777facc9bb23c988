package j6;

import io.reactivex.functions.Consumer;

/**
 * io.reactivex.functions.Consumer under the name the shrunk code uses.
 */
public interface c_2 extends Consumer {
}
