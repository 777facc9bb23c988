package components;

import com.google.firebase.components.ComponentFactory;

/**
 * Firebase's ComponentFactory under the name the shrunk code uses.
 */
public interface ServiceFactory<T> extends ComponentFactory<T> {
}
