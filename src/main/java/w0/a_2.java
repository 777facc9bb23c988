package w0;

/**
 * androidx's ViewBinding under the name these generated bindings use.
 */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
