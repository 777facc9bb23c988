package services;

import io.reactivex.Single;

/**
 * Service key of the API client's start step (ServiceLocator maps it to clients.RemoteClient).
 */
public interface RemoteClientKey {

    /** Makes sure the device is registered with the server before an account call. */
    Single<Object> initialize();
}
