/*
 * Holds the ret code and msg carried by HTTP replies and turns codes into display text. isSuccess
 * treats only ret 1 as success, while the other constants name failure outcomes, negative ones
 * included. getCodeMessage reads string resources through AppContext, so it depends on
 * AppContext.init, which UtilCodeInitializer performs at startup.
 */
package com.calvenia.datacenter.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.jsvpn.fast.R;

import java.util.HashMap;
import java.util.Map;

import core.AppContext;

@Keep
public class HttpResponseBaseBean {
    /**
     * 请求成功
     */
    public static final int RESPONSE_CODE_SUCCESS = 1;
    /**
     * 请求失败
     */
    public static final int RESPONSE_CODE_FAIL = 0;
    /**
     * token 过期
     */
    public static final int RESPONSE_CODE_TOKEN_EXPIRED = 100;
    /**
     * 用户被封禁
     */
    public static final int RESPONSE_CODE_USER_FORBIDDEN = 99;
    /**
     * 需要升级
     */
    public static final int RESPONSE_CODE_NEED_UPGRADE = 101;
    public static final int RESPONSE_CODE_PAY_CLOSE_SEND_CARD = 103;
    /**
     * 支付渠道为空
     */
    public static final int RESPONSE_CODE_PAY_CHANNEL_EMPTY = 105;
    /**
     * 未注册
     */
    public static final int RESPONSE_CODE_NOT_REGISTER = 107;
    /**
     * 不在抽奖期间
     */
    public static final int RESPONSE_CODE_LOTTERY_NOT_DURING = 108;
    /**
     * 抽奖结束
     */
    public static final int RESPONSE_CODE_LOTTERY_COMPLETED = 109;
    /**
     * 未知异常
     */
    public static final int RESPONSE_CODE_UNKNOWN_EXCEPTION = -100;
    /**
     * 网络连接异常
     */
    public static final int RESPONSE_CODE_NET_EXCEPTION = -2;
    /**
     * 响应异常
     */
    public static final int RESPONSE_CODE_RESPONSE_EXCEPTION = -3;
    /**
     * 请求被取消
     */
    public static final int RESPONSE_CODE_CANCEL = -1;
    /**
     * 启动 VPN 服务被取消
     */
    public static final int RESPONSE_CODE_LAUNCH_VPN_SERVICE_CANCEL = -4;
    /**
     * 根地址错误
     */
    public static final int RESPONSE_CODE_BASE_URL_WRONG = -5;
    /**
     * 返回码对应的消息
     */
    private static final Map<Integer, Integer> CODE_MESSAGES = new HashMap<>();

    static {
        // Only codes 99 and 100 have fixed texts; any other code, 1 and the negative ones
        // included, gets defaultMsg or the generic failure text.
        CODE_MESSAGES.put(RESPONSE_CODE_USER_FORBIDDEN, R.string.datacenter_http_code_user_forbidden);
        CODE_MESSAGES.put(RESPONSE_CODE_TOKEN_EXPIRED, R.string.datacenter_http_code_token_expired);
    }

    /**
     * 方法描述：获取返回码对应的消息
     */
    public static String getCodeMessage(int code, String defaultMsg) {
        // A mapped code wins over defaultMsg: getCodeMessage(100, "x") returns the token-expired
        // text, not "x".
        Integer messageId = CODE_MESSAGES.get(code);
        if (null != messageId) {
            return AppContext.getContext().getString(messageId);
        }
        // A null or empty defaultMsg gives the generic failure text, while getCodeMessage(0,
        // "busy") returns "busy".
        return TextUtils.isEmpty(defaultMsg) ? AppContext.getContext().getString(R.string.datacenter_http_code_failed) : defaultMsg;
    }

    /**
     * 错误码
     */
    private int ret;
    /**
     * 错误信息（或返回信息）
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    /**
     * A bean whose ret was never set holds 0, which is RESPONSE_CODE_FAIL, so it counts as failed.
     */
    public boolean isSuccess() {
        return RESPONSE_CODE_SUCCESS == ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        return "HttpResponseBaseBean{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                '}';
    }
}
