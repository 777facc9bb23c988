package app.factory;

import java.util.ArrayList;

/**
 * One device id looked up at most once per process (0 the Android id, 2 the GUID, 4 the device
 * id). Subscribers that come while the lookup runs wait in pending; once done, value holds the
 * id, or stays empty when the lookup failed.
 */
public final class ServiceFactory {

    public static ServiceFactory instance0;
    public static ServiceFactory instance2;
    public static ServiceFactory instance4;

    public final int kind;
    public final ArrayList pending = new ArrayList();
    public boolean started;
    public boolean done;
    public Object value;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }
}
