package modules;

/**
 * The hall module (banners, notices, servers, activities). Its requests go through
 * http.RequestBuilder; instance() is the module the screens check before asking.
 */
public final class HallFacade {

    private static final HallFacade INSTANCE = new HallFacade();

    private HallFacade() {
    }

    public static HallFacade instance() {
        return INSTANCE;
    }
}
