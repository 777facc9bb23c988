package w0;

/**
 * androidx's ViewBinding under the name these generated bindings use.
 */
public interface ViewBindingRoot extends androidx.viewbinding.ViewBinding {
}
