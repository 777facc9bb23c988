package serveritems;

/**
 * The server rows of the server list (ServerItem); the binder builds the rows.
 */
public final class ServerAdapter extends ItemAdapter {

    public ServerAdapter() {
        super(0, null);
    }
}
