/*
 * A plain settings bean: snake_case fields with getters and setters, value equality through equals
 * and hashCode, and a readable toString. Nothing validates input, so each setter stores what it is
 * given, lists by reference and boxed values possibly null. Unset primitives read false, 0 or 0.0,
 * while auto_select_percent, auto_select_deviation, the lists, the url strings and both rules read
 * null. The nested RuleBean holds three strings, and ConfigBean's equality, hash and text reach
 * into it through rule and black_rule.
 */
package com.calvenia.datacenter.http.modules.base.base.beans;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Objects;

@Keep
public class ConfigBean {
    /**
     * These codes are plain ints, not an enum; mail_filter_mode and billing_type are int fields
     * with no range check, so a value such as 7 is stored and returned as is.
     */
    public static final int MODE_CLOSED = 0;
    public static final int MODE_WHITELIST = 1;
    public static final int MODE_BLACKLIST = 2;
    public static final int BILLING_TYPE_TIME = 0;
    public static final int BILLING_TYPE_TRAFFIC = 1;
    public static final int BILLING_TYPE_TABP = 2;
    /**
     * An int code never set reads 0, the same value as MODE_CLOSED, BILLING_TYPE_TIME and
     * ROUTE_OUT, so an unset value cannot be told apart from an explicit 0.
     */
    public static final int ROUTE_OUT = 0;
    public static final int ROUTE_IN = 1;

    /**
     * 是否开启邮箱注册
     */
    private boolean is_email_register;
    /**
     * 是否开启邮箱验证
     */
    private boolean is_email_verify;
    /**
     * 邮箱白名单/黑名单模式
     */
    private int mail_filter_mode;
    /**
     * No check is made on set, so null, empty or any list is kept. equals compares it with
     * List.equals, where order counts: ["a","b"] differs from ["b","a"], and null never equals an
     * empty list.
     */
    private List<String> mail_filter_list;
    /**
     * 是否开启手机注册
     */
    private boolean is_phone_register;
    /**
     * 是否开启手机验证
     */
    private boolean is_phone_verify;
    /**
     * 是否开启邀请码强制
     */
    private boolean is_invite_force;
    /**
     * 是否开启第三方登录跳过邀请码
     */
    private boolean is_skip_third_register_invite;
    /**
     * 是否开启账号密码登录
     */
    private boolean is_account_login;
    /**
     * 是否开启手机验证码登录
     */
    private boolean is_phone_code_login;
    /**
     * 是否开启谷歌登录
     */
    private boolean is_google_login;
    /**
     * 最小提现金额
     */
    private double min_withdraw_amount;
    /**
     * 弹出会员活动的天数
     */
    private int pop_vip_activity_day;
    /**
     * 常见问题地址
     */
    private String faq_url;
    /**
     * 使用教程地址
     */
    private String common_use_url;
    /**
     * 常见问题地址
     */
    private String common_problem_url;
    /**
     * 邀请地址
     */
    private String invite_url;
    /**
     * 注册奖励时长
     */
    private int register_reward_time;
    /**
     * 邀请奖励时长
     */
    private int invite_reward_time;
    /**
     * 可用的路线列表
     */
    private List<Integer> available_routes;
    /**
     * 计费模式
     */
    private int billing_type;
    /**
     * 是否开放时间商店
     */
    private boolean time_shop;
    /**
     * 是否开放流量商店
     */
    private boolean traffic_shop;
    /**
     * 是否关闭功能
     */
    private boolean close_switch;
    /**
     * 是否显示优惠券功能
     */
    private boolean display_coupon;
    /**
     * 自动选择线路的百分比
     */
    private Float auto_select_percent;
    /**
     * 自动选择线路的偏差
     */
    private Integer auto_select_deviation;
    /**
     * 分流规则
     */
    private RuleBean rule;
    /**
     * 黑名单分流规则
     */
    private RuleBean black_rule;

    /**
     * Returns the boxed value as stored, so it is null when never set, and unboxing it straight
     * into an int throws NullPointerException; getAuto_select_percent behaves the same way.
     */
    public Integer getAuto_select_deviation() {
        return auto_select_deviation;
    }

    public Float getAuto_select_percent() {
        return auto_select_percent;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this bean's
     * equality and its hashCode.
     */
    public List<Integer> getAvailable_routes() {
        return available_routes;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public RuleBean getBlack_rule() {
        return black_rule;
    }

    public String getCommon_problem_url() {
        return common_problem_url;
    }

    public String getCommon_use_url() {
        return common_use_url;
    }

    public String getFaq_url() {
        return faq_url;
    }

    public int getInvite_reward_time() {
        return invite_reward_time;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public List<String> getMail_filter_list() {
        return mail_filter_list;
    }

    public int getMail_filter_mode() {
        return mail_filter_mode;
    }

    public double getMin_withdraw_amount() {
        return min_withdraw_amount;
    }

    public int getPop_vip_activity_day() {
        return pop_vip_activity_day;
    }

    public int getRegister_reward_time() {
        return register_reward_time;
    }

    /**
     * Can return null when no rule was set, so calling getIn, getOut or getGlobal on the result
     * needs a null check first.
     */
    public RuleBean getRule() {
        return rule;
    }

    public boolean isClose_switch() {
        return close_switch;
    }

    public boolean isDisplay_coupon() {
        return display_coupon;
    }

    public boolean isIs_account_login() {
        return is_account_login;
    }

    public boolean isIs_email_register() {
        return is_email_register;
    }

    public boolean isIs_email_verify() {
        return is_email_verify;
    }

    public boolean isIs_google_login() {
        return is_google_login;
    }

    public boolean isIs_invite_force() {
        return is_invite_force;
    }

    public boolean isIs_phone_code_login() {
        return is_phone_code_login;
    }

    public boolean isIs_phone_register() {
        return is_phone_register;
    }

    public boolean isIs_phone_verify() {
        return is_phone_verify;
    }

    public boolean isIs_skip_third_register_invite() {
        return is_skip_third_register_invite;
    }

    public boolean isTime_shop() {
        return time_shop;
    }

    public boolean isTraffic_shop() {
        return traffic_shop;
    }

    /**
     * Passing null restores the unset state, which equals and hashCode treat as a value distinct
     * from 0.
     */
    public void setAuto_select_deviation(Integer auto_select_deviation) {
        this.auto_select_deviation = auto_select_deviation;
    }

    public void setAuto_select_percent(Float auto_select_percent) {
        this.auto_select_percent = auto_select_percent;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes show up in this bean, its
     * equality and its hash.
     */
    public void setAvailable_routes(List<Integer> available_routes) {
        this.available_routes = available_routes;
    }

    public void setBilling_type(int billing_type) {
        this.billing_type = billing_type;
    }

    public void setBlack_rule(RuleBean black_rule) {
        this.black_rule = black_rule;
    }

    public void setClose_switch(boolean close_switch) {
        this.close_switch = close_switch;
    }

    public void setCommon_problem_url(String common_problem_url) {
        this.common_problem_url = common_problem_url;
    }

    public void setCommon_use_url(String common_use_url) {
        this.common_use_url = common_use_url;
    }

    public void setDisplay_coupon(boolean display_coupon) {
        this.display_coupon = display_coupon;
    }

    public void setFaq_url(String faq_url) {
        this.faq_url = faq_url;
    }

    public void setInvite_reward_time(int invite_reward_time) {
        this.invite_reward_time = invite_reward_time;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public void setIs_account_login(boolean is_account_login) {
        this.is_account_login = is_account_login;
    }

    public void setIs_email_register(boolean is_email_register) {
        this.is_email_register = is_email_register;
    }

    public void setIs_email_verify(boolean is_email_verify) {
        this.is_email_verify = is_email_verify;
    }

    public void setIs_google_login(boolean is_google_login) {
        this.is_google_login = is_google_login;
    }

    public void setIs_invite_force(boolean is_invite_force) {
        this.is_invite_force = is_invite_force;
    }

    public void setIs_phone_code_login(boolean is_phone_code_login) {
        this.is_phone_code_login = is_phone_code_login;
    }

    public void setIs_phone_register(boolean is_phone_register) {
        this.is_phone_register = is_phone_register;
    }

    public void setIs_phone_verify(boolean is_phone_verify) {
        this.is_phone_verify = is_phone_verify;
    }

    public void setIs_skip_third_register_invite(boolean is_skip_third_register_invite) {
        this.is_skip_third_register_invite = is_skip_third_register_invite;
    }

    /**
     * Keeps the caller's list by reference, as setAvailable_routes does.
     */
    public void setMail_filter_list(List<String> mail_filter_list) {
        this.mail_filter_list = mail_filter_list;
    }

    public void setMail_filter_mode(int mail_filter_mode) {
        this.mail_filter_mode = mail_filter_mode;
    }

    public void setMin_withdraw_amount(double min_withdraw_amount) {
        this.min_withdraw_amount = min_withdraw_amount;
    }

    public void setPop_vip_activity_day(int pop_vip_activity_day) {
        this.pop_vip_activity_day = pop_vip_activity_day;
    }

    public void setRegister_reward_time(int register_reward_time) {
        this.register_reward_time = register_reward_time;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
    }

    public void setTime_shop(boolean time_shop) {
        this.time_shop = time_shop;
    }

    public void setTraffic_shop(boolean traffic_shop) {
        this.traffic_shop = traffic_shop;
    }

    /**
     * String fields are wrapped in single quotes even when null, so a null faq_url prints as
     * faq_url='null', the same text as the string "null". Lists and rules print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "is_email_register=" + is_email_register +
                ", is_email_verify=" + is_email_verify +
                ", mail_filter_mode=" + mail_filter_mode +
                ", mail_filter_list=" + mail_filter_list +
                ", is_phone_register=" + is_phone_register +
                ", is_phone_verify=" + is_phone_verify +
                ", is_invite_force=" + is_invite_force +
                ", is_skip_third_register_invite=" + is_skip_third_register_invite +
                ", is_account_login=" + is_account_login +
                ", is_phone_code_login=" + is_phone_code_login +
                ", is_google_login=" + is_google_login +
                ", min_withdraw_amount=" + min_withdraw_amount +
                ", pop_vip_activity_day=" + pop_vip_activity_day +
                ", faq_url='" + faq_url + '\'' +
                ", common_use_url='" + common_use_url + '\'' +
                ", common_problem_url='" + common_problem_url + '\'' +
                ", invite_url='" + invite_url + '\'' +
                ", register_reward_time=" + register_reward_time +
                ", invite_reward_time=" + invite_reward_time +
                ", available_routes=" + available_routes +
                ", billing_type=" + billing_type +
                ", time_shop=" + time_shop +
                ", traffic_shop=" + traffic_shop +
                ", close_switch=" + close_switch +
                ", display_coupon=" + display_coupon +
                ", auto_select_percent=" + auto_select_percent +
                ", auto_select_deviation=" + auto_select_deviation +
                ", rule=" + rule +
                ", black_rule=" + black_rule +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // ConfigBean even with identical fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ConfigBean that = (ConfigBean) o;
        // Primitives are compared first with ==, then reference fields with Objects.equals, which
        // treats two nulls as equal. min_withdraw_amount uses Double.compare, so NaN equals NaN
        // and 0.0 differs from -0.0.
        return is_email_register == that.is_email_register &&
                is_email_verify == that.is_email_verify &&
                mail_filter_mode == that.mail_filter_mode &&
                is_phone_register == that.is_phone_register &&
                is_phone_verify == that.is_phone_verify &&
                is_invite_force == that.is_invite_force &&
                is_skip_third_register_invite == that.is_skip_third_register_invite &&
                is_account_login == that.is_account_login &&
                is_phone_code_login == that.is_phone_code_login &&
                is_google_login == that.is_google_login &&
                Double.compare(min_withdraw_amount, that.min_withdraw_amount) == 0 &&
                pop_vip_activity_day == that.pop_vip_activity_day &&
                register_reward_time == that.register_reward_time &&
                invite_reward_time == that.invite_reward_time &&
                billing_type == that.billing_type &&
                time_shop == that.time_shop &&
                traffic_shop == that.traffic_shop &&
                close_switch == that.close_switch &&
                display_coupon == that.display_coupon &&
                Objects.equals(mail_filter_list, that.mail_filter_list) &&
                Objects.equals(faq_url, that.faq_url) &&
                Objects.equals(common_use_url, that.common_use_url) &&
                Objects.equals(common_problem_url, that.common_problem_url) &&
                Objects.equals(invite_url, that.invite_url) &&
                Objects.equals(available_routes, that.available_routes) &&
                Objects.equals(auto_select_percent, that.auto_select_percent) &&
                Objects.equals(auto_select_deviation, that.auto_select_deviation) &&
                Objects.equals(rule, that.rule) &&
                Objects.equals(black_rule, that.black_rule);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal beans give equal hashes.
        // Objects.hash boxes min_withdraw_amount to Double, whose hash also separates 0.0 from
        // -0.0, matching the Double.compare in equals. Changing any field, including a held list,
        // changes the hash, so a bean stored as a HashMap key must not be changed.
        return Objects.hash(is_email_register,
                is_email_verify,
                mail_filter_mode,
                mail_filter_list,
                is_phone_register,
                is_phone_verify,
                is_invite_force,
                is_skip_third_register_invite,
                is_account_login,
                is_phone_code_login,
                is_google_login,
                min_withdraw_amount,
                pop_vip_activity_day,
                faq_url,
                common_use_url,
                common_problem_url,
                invite_url,
                register_reward_time,
                invite_reward_time,
                available_routes,
                billing_type,
                time_shop,
                traffic_shop,
                close_switch,
                display_coupon,
                auto_select_percent,
                auto_select_deviation,
                rule,
                black_rule);
    }

    /**
     * Three nullable strings with value equality; both rule and black_rule use this type, and
     * ConfigBean's equals, hashCode and toString call into it.
     */
    @Keep
    public static class RuleBean {
        /**
         * Each starts null, setters accept any string, and no code here checks in, out and global
         * against each other.
         */
        private String in;
        private String out;
        private String global;

        public String getGlobal() {
            return global;
        }

        public String getIn() {
            return in;
        }

        public String getOut() {
            return out;
        }

        public void setGlobal(String global) {
            this.global = global;
        }

        public void setIn(String in) {
            this.in = in;
        }

        public void setOut(String out) {
            this.out = out;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // Follows the same getClass rule as ConfigBean. Each string is compared with
            // Objects.equals, so null matches only null and an empty string does not match null.
            RuleBean ruleBean = (RuleBean) o;
            return Objects.equals(in, ruleBean.in) &&
                    Objects.equals(out, ruleBean.out) &&
                    Objects.equals(global, ruleBean.global);
        }

        @Override
        public int hashCode() {
            // Hashes the same three strings that equals checks; e.g. three nulls give
            // Arrays.hashCode of three zeros, 29791, so all-null rules share one hash, as equals
            // requires.
            return Objects.hash(in, out, global);
        }

        @Override
        public String toString() {
            // Uses the same quoting as ConfigBean.toString, so a null in prints as in='null'.
            return "RuleBean{" +
                    "in='" + in + '\'' +
                    ", out='" + out + '\'' +
                    ", global='" + global + '\'' +
                    '}';
        }
    }
}
