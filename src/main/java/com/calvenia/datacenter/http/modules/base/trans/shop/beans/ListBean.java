package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The plans on sale (/api/trans/shop/list {type}), in the order they are shown. type "time" plans
 * add VIP days, "traffic" plans add traffic.
 */
@Keep
public class ListBean {
    /**
     * Stays null when the key is absent.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        return "ListBean{" +
                "goods=" + goods +
                '}';
    }

    /**
     * One plan. price and original_price are in yuan (original_price 0 when there is no
     * discount); days is the VIP time a time plan adds, traffic the bytes a traffic plan adds; tag
     * is a short badge such as "Hot", may be empty.
     */
    @Keep
    public static class GoodsBean {
        private long id;
        private String type;
        private String name;
        private String desc;
        private String tag;
        private double price;
        private double original_price;
        private int days;
        private long traffic;

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getTag() {
            return tag;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public int getDays() {
            return days;
        }

        public long getTraffic() {
            return traffic;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setTraffic(long traffic) {
            this.traffic = traffic;
        }

        @Override
        public String toString() {
            return "GoodsBean{" +
                    "id=" + id +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", price=" + price +
                    '}';
        }
    }
}
