package http;

/**
 * A retrofit2.Response read into the fields the shrunk code uses: the OkHttp response's success
 * flag and message under rawResponse, and the converted body.
 */
public final class HttpResponse {
    public final RawResponse rawResponse;
    public final Object body;

    private HttpResponse(retrofit2.Response<?> response) {
        this.rawResponse = new RawResponse(response.raw());
        this.body = response.body();
    }

    /**
     * The cast the shrunk code does on a value that is a retrofit2.Response.
     */
    public static HttpResponse of(Object response) {
        return new HttpResponse((retrofit2.Response<?>) response);
    }

    /**
     * The okhttp3.Response fields the shrunk code reads.
     */
    public static final class RawResponse {
        public final boolean successful;
        public final String message;

        RawResponse(okhttp3.Response response) {
            this.successful = response.isSuccessful();
            this.message = response.message();
        }

        public boolean isSuccessful() {
            return successful;
        }
    }
}
