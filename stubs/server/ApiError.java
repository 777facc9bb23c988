// Stand-in for the app's API server, for running and testing the app here (not the real server).
package server;

/**
 * A failed rule: the server answers HTTP 200 with {"ret":ret,"msg":message}. ret uses the codes of
 * the app's HttpResponseBaseBean (0 fail, 100 token expired, 108 lottery not running, 109 lottery
 * finished for this user, ...).
 */
public final class ApiError extends Exception {
    public static final int FAIL = 0;
    public static final int TOKEN_EXPIRED = 100;
    public static final int PAY_CHANNEL_EMPTY = 105;
    public static final int NOT_REGISTER = 107;
    public static final int LOTTERY_NOT_DURING = 108;
    public static final int LOTTERY_COMPLETED = 109;

    public final int ret;

    public ApiError(int ret, String message) {
        super(message);
        this.ret = ret;
    }

    public static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }
}
