/*
 * Holds one page of withdraw orders as a list of LogBean; each order records the amount, the
 * account named for it, its review status and a remark, and the beans only store and print these
 * values.
 */
package com.calvenia.datacenter.http.modules.base.user.account.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the user's withdraw orders (/api/user/account/withdrawLogs {num, last_id?}), newest
 * first.
 */
@Keep
public class WithdrawLogsBean {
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
        return "WithdrawLogsBean{" +
                "logs=" + logs +
                '}';
    }

    /**
     * One withdraw order. status: 0 under review, 1 paid, 2 rejected (the amount went back to the
     * balance).
     */
    @Keep
    public static class LogBean {
        /**
         * This LogBean is a different class from the balance log's LogBean of the same simple
         * name, so imports must name the right outer class.
         */
        private long id;
        /**
         * Stored as double, so amounts such as 0.1 may not be exact; round before showing.
         */
        private double amount;
        private String account;
        /**
         * Left unset it stays 0, so a missing status reads as under review; values other than 0, 1
         * or 2 have no meaning given here.
         */
        private int status;
        private String remark;
        /**
         * Milliseconds.
         */
        private long create_time;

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

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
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

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "LogBean{" +
                    "id=" + id +
                    ", amount=" + amount +
                    ", account='" + account + '\'' +
                    ", status=" + status +
                    ", remark='" + remark + '\'' +
                    ", create_time=" + create_time +
                    '}';
        }
    }
}
