package com.calvenia.datacenter.http.modules.base.user.traffic.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the user's traffic use by day (/api/user/traffic/logs {num, last_id?}), newest
 * first.
 */
@Keep
public class LogsBean {
    /**
     * Stays null when the key is absent.
     */
    private List<LogBean> logs;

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
     * The bytes uploaded (u) and downloaded (d) on one day (create_time, the day's start in ms).
     */
    @Keep
    public static class LogBean {
        private long id;
        private long u;
        private long d;
        private long create_time;

        public long getCreate_time() {
            return create_time;
        }

        public long getD() {
            return d;
        }

        public long getId() {
            return id;
        }

        public long getU() {
            return u;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setD(long d) {
            this.d = d;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setU(long u) {
            this.u = u;
        }

        @Override
        public String toString() {
            return "LogBean{" +
                    "id=" + id +
                    ", u=" + u +
                    ", d=" + d +
                    ", create_time=" + create_time +
                    '}';
        }
    }
}
