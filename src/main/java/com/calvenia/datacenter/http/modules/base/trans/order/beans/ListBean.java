/*
 * Holds one page of orders as plain data: a list of OrderBean values with getters and setters and
 * no logic of its own. @Keep stops code shrinking from removing or renaming the classes and their
 * members, so the field names stay as declared.
 */
package com.calvenia.datacenter.http.modules.base.trans.order.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the user's orders (/api/trans/order/list {type, num, last_id?}), newest first.
 * type 0: plan orders paid in the shop; type 1: card keys bought in the shop.
 */
@Keep
public class ListBean {
    /**
     * Stays null when the key is absent.
     */
    private List<OrderBean> orders;

    public List<OrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
    }

    @Override
    public String toString() {
        // Delegates to the list's toString, which prints each OrderBean in turn. A null list
        // prints as null.
        return "ListBean{" +
                "orders=" + orders +
                '}';
    }

    /**
     * One order. status: 0 unpaid, 1 paid, 2 closed. card_key is set for paid card-key orders.
     */
    @Keep
    public static class OrderBean {
        private long id;
        private String order_no;
        private String goods_name;
        /**
         * The amount is binary floating point, where 0.1 + 0.2 gives 0.30000000000000004. Format
         * it for display and avoid exact comparisons.
         */
        private double amount;
        /**
         * A status that is never set keeps the int default 0, the same value as unpaid.
         */
        private int status;
        /**
         * Null for orders that carry no card key.
         */
        private String card_key;
        /**
         * Milliseconds.
         */
        private long create_time;

        public double getAmount() {
            return amount;
        }

        public String getCard_key() {
            return card_key;
        }

        /**
         * The value is in milliseconds, so it can go straight into new Date(...) without scaling
         * by 1000.
         */
        public long getCreate_time() {
            return create_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public long getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCard_key(String card_key) {
            this.card_key = card_key;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "OrderBean{" +
                    "id=" + id +
                    ", order_no='" + order_no + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    ", amount=" + amount +
                    ", status=" + status +
                    ", card_key='" + card_key + '\'' +
                    ", create_time=" + create_time +
                    '}';
        }
    }
}
