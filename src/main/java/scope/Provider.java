package scope;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Firebase's ComponentFactory under the name the shrunk code uses: create hands the container to
 * provide.
 */
public interface Provider<T> extends ComponentFactory<T> {

    T provide(ComponentContainer container);

    @Override
    default T create(ComponentContainer container) {
        return provide(container);
    }
}
