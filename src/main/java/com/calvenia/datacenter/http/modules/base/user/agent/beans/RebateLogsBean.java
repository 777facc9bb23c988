/*
 * Holds one page of rebate records as a list of LogBean; each record names the referred account,
 * what it paid, the ratio that applied and the rebate earned, and the beans only store and print
 * these values.
 */
package com.calvenia.datacenter.http.modules.base.user.agent.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the rebates the user earned (/api/user/agent/rebateLogs {num, last_id?}), newest
 * first.
 */
@Keep
public class RebateLogsBean {
    /**
     * Stays null when the key is absent.
     */
    private List<LogBean> logs;

    /**
     * Returns the held list itself, possibly null; callers check before iterating.
     */
    public List<LogBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogBean> logs) {
        this.logs = logs;
    }

    @Override
    public String toString() {
        return "RebateLogsBean{" +
                "logs=" + logs +
                '}';
    }

    /**
     * One rebate: the referred account, what it paid (amount), the ratio that applied and the rebate.
     */
    @Keep
    public static class LogBean {
        private long id;
        /**
         * The referred user's account, kept as the text received.
         */
        private String account;
        /**
         * Milliseconds.
         */
        private long create_time;
        private double amount;
        /**
         * Held as received; nothing here computes it from amount and rebate_ratio.
         */
        private double rebate_amount;
        /**
         * A primitive float, unlike the boxed Float ratios of the agent info, so an absent value
         * reads as 0 rather than null.
         */
        private float rebate_ratio;

        public String getAccount() {
            return account;
        }

        public double getAmount() {
            return amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getId() {
            return id;
        }

        public double getRebate_amount() {
            return rebate_amount;
        }

        /**
         * Mixing this float with the double amount promotes it: 0.15f is about 0.1500000060 as a
         * double, so 100 * 0.15f gives about 15.0000006, not 15.
         */
        public float getRebate_ratio() {
            return rebate_ratio;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setRebate_amount(double rebate_amount) {
            this.rebate_amount = rebate_amount;
        }

        public void setRebate_ratio(float rebate_ratio) {
            this.rebate_ratio = rebate_ratio;
        }

        @Override
        public String toString() {
            return "LogBean{" +
                    "id=" + id +
                    ", account='" + account + '\'' +
                    ", create_time=" + create_time +
                    ", amount=" + amount +
                    ", rebate_amount=" + rebate_amount +
                    ", rebate_ratio=" + rebate_ratio +
                    '}';
        }
    }
}
