package errors;

import com.calvenia.datacenter.http.HttpResponseBaseBean;

/**
 * A failed request or step: the message shown to the user and its code (HttpResponseBaseBean's
 * codes; negative codes are local failures).
 */
public class ErrorResult extends Exception {

    public final int code;

    public ErrorResult(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ErrorResult(int code) {
        this(HttpResponseBaseBean.getCodeMessage(code, null), code, null);
    }
}
