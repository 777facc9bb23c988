package http;

import java.lang.reflect.Type;

import retrofit2.CallAdapter;

/**
 * Retrofit's CallAdapter under the name the shrunk code uses: getType = responseType.
 */
public interface CallHandler extends CallAdapter {

    Type getType();

    @Override
    default Type responseType() {
        return getType();
    }
}
