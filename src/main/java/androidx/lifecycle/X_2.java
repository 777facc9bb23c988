package androidx.lifecycle;

/**
 * ViewModel under the name the shrunk code uses.
 */
public abstract class X_2 extends ViewModel {
}
