/*
 * Holds one page of invited users as a list of UserBean, each with an id, an account and a
 * registration time; the beans only store and print these values.
 */
package com.calvenia.datacenter.http.modules.base.user.invite.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the users who registered with the signed-in user's invite code
 * (/api/user/invite/list {num, last_id?}), newest first.
 */
@Keep
public class ListBean {
    /**
     * Stays null when the key is absent.
     */
    private List<UserBean> users;

    /**
     * Returns the held list itself, possibly null; callers check before iterating.
     */
    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "ListBean{" +
                "users=" + users +
                '}';
    }

    /**
     * An invited user.
     */
    @Keep
    public static class UserBean {
        /**
         * Unset fields stay at Java defaults: 0 for id and register_time, null for account.
         */
        private long id;
        private String account;
        /**
         * Milliseconds.
         */
        private long register_time;

        public String getAccount() {
            return account;
        }

        public long getId() {
            return id;
        }

        /**
         * A long of milliseconds; 60000 is one minute, so divide by 1000 before using an API that
         * takes seconds.
         */
        public long getRegister_time() {
            return register_time;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setRegister_time(long register_time) {
            this.register_time = register_time;
        }

        @Override
        public String toString() {
            return "UserBean{" +
                    "id=" + id +
                    ", account='" + account + '\'' +
                    ", register_time=" + register_time +
                    '}';
        }
    }
}
