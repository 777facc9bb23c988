package network;

import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.google.gson.JsonParseException;
import com.jsvpn.fast.R;

import app.auth.AuthRepository;
import app.auth.EventBusHolder;
import core.AppContext;
import errors.ErrorResult;
import events.ModuleForceLogoutEvent;

import java.util.function.Supplier;

import validation.GsonValidatable;

/**
 * Runs a parse step. A body that does not parse, parses to null or fails isValidFromGson becomes
 * ErrorResult(response_format_error, -3).
 */
public final class RequestExecutor {

    private RequestExecutor() {
    }

    public static Object execute(Supplier supplier) throws ErrorResult {
        Object value;
        try {
            value = supplier.get();
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            throw formatError(e);
        }
        if (value == null || (value instanceof GsonValidatable && !((GsonValidatable) value).isValidFromGson())) {
            throw formatError(null);
        }
        return value;
    }

    public static ErrorResult formatError(Throwable cause) {
        return new ErrorResult(AppContext.getContext().getString(R.string.datacenter_http_response_format_error), HttpResponseBaseBean.RESPONSE_CODE_RESPONSE_EXCEPTION, cause);
    }

    /**
     * The app-wide reaction to an envelope's ret other than 1 (body is the raw answer): ret 100
     * (token expired) ends the session.
     */
    public static void onRetCode(int ret, String body) {
        if (ret == HttpResponseBaseBean.RESPONSE_CODE_TOKEN_EXPIRED) {
            AuthRepository.getInstance();
            EventBusHolder.getInstance().getEventBus().post(new ModuleForceLogoutEvent());
        }
    }

    /** The error of an envelope whose ret is not 1: its code message, with ret as the code. */
    public static ErrorResult apiError(HttpResponseBaseBean bean, String body) {
        return new ErrorResult(HttpResponseBaseBean.getCodeMessage(bean.getRet(), bean.getMsg()), bean.getRet(), null);
    }
}
