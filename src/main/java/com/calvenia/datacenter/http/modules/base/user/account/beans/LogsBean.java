/*
 * Holds one page of balance log entries as a list of LogBean; each entry pairs a signed change
 * with the balance it left, and both beans only store and print these values.
 */
package com.calvenia.datacenter.http.modules.base.user.account.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the wallet balance log (/api/user/account/logs {num, last_id?}), newest first.
 */
@Keep
public class LogsBean {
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
        return "LogsBean{" +
                "logs=" + logs +
                '}';
    }

    /**
     * One balance change: amount is signed (income positive), balance is the balance after it.
     */
    @Keep
    public static class LogBean {
        private long id;
        private String title;
        /**
         * Balance before plus amount gives balance: from 10.00, an amount of -3.50 leaves 6.50.
         */
        private double amount;
        /**
         * Money is held as double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004;
         * round before showing or comparing.
         */
        private double balance;
        /**
         * Milliseconds.
         */
        private long create_time;

        public double getAmount() {
            return amount;
        }

        public double getBalance() {
            return balance;
        }

        /**
         * A value of 1500 is 1.5 seconds; divide by 1000 before passing it to anything that takes
         * seconds.
         */
        public long getCreate_time() {
            return create_time;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Prints every field, with the title quoted, for logs and debugging.
         */
        @Override
        public String toString() {
            return "LogBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", amount=" + amount +
                    ", balance=" + balance +
                    ", create_time=" + create_time +
                    '}';
        }
    }
}
