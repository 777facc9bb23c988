/*
 * Wraps the list of pay methods for an order; each entry is a PayMethodBean with an id and a
 * display name, and the outer class only holds and prints the list.
 */
package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The pay methods offered for an order, in the order they are listed.
 */
@Keep
public class PayTypesV2Bean {
    /**
     * Stays null when the key is absent.
     */
    private List<PayMethodBean> pay_methods;

    /**
     * Returns the held list itself, so changes made to it show in this bean; it may be null, so
     * check before iterating.
     */
    public List<PayMethodBean> getPay_methods() {
        return pay_methods;
    }

    public void setPay_methods(List<PayMethodBean> pay_methods) {
        this.pay_methods = pay_methods;
    }

    @Override
    public String toString() {
        return "PayTypesV2Bean{" +
                "pay_methods=" + pay_methods +
                '}';
    }

    @Keep
    public static class PayMethodBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "PayMethodBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
