package connection;

/**
 * The icon of a server choice: a bundled drawable, else an image url, else none.
 */
public final class ServerIconInfo {

    public final Integer iconRes;
    public final String url;

    public ServerIconInfo(Integer iconRes, String url) {
        this.iconRes = iconRes;
        this.url = url;
    }
}
