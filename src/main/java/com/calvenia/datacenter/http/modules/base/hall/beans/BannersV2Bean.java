package com.calvenia.datacenter.http.modules.base.hall.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Home carousel banners. Each banner has a cover image and one click target: app (an in-app
 * page, "shop" or "invite") or browser (a web page). app wins when both are set.
 */
@Keep
public class BannersV2Bean {
    /**
     * Stays null when the key is absent.
     */
    private List<BannerBean> banners;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    @Override
    public String toString() {
        return "BannersV2Bean{" +
                "banners=" + banners +
                '}';
    }

    @Keep
    public static class BannerBean {
        /**
         * Image URL.
         */
        private String cover;
        private AppBean app;
        private BrowserBean browser;

        public AppBean getApp() {
            return app;
        }

        public BrowserBean getBrowser() {
            return browser;
        }

        public String getCover() {
            return cover;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public void setBrowser(BrowserBean browser) {
            this.browser = browser;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        @Override
        public String toString() {
            return "BannerBean{" +
                    "cover='" + cover + '\'' +
                    ", app=" + app +
                    ", browser=" + browser +
                    '}';
        }
    }

    /**
     * In-app target. jump_path names the page: "shop" or "invite".
     */
    @Keep
    public static class AppBean {
        private String jump_path;

        public String getJump_path() {
            return jump_path;
        }

        public void setJump_path(String jump_path) {
            this.jump_path = jump_path;
        }

        @Override
        public String toString() {
            return "AppBean{" +
                    "jump_path='" + jump_path + '\'' +
                    '}';
        }
    }

    /**
     * Web target. jump_type 0 opens jump_path as a URL (with a short-lived token appended when
     * need_login is set and the user is logged in); any other jump_type opens it as a page path.
     */
    @Keep
    public static class BrowserBean {
        private int jump_type;
        private boolean need_login;
        private String jump_path;

        public String getJump_path() {
            return jump_path;
        }

        public int getJump_type() {
            return jump_type;
        }

        public boolean isNeed_login() {
            return need_login;
        }

        public void setJump_path(String jump_path) {
            this.jump_path = jump_path;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public void setNeed_login(boolean need_login) {
            this.need_login = need_login;
        }

        @Override
        public String toString() {
            return "BrowserBean{" +
                    "jump_type=" + jump_type +
                    ", need_login=" + need_login +
                    ", jump_path='" + jump_path + '\'' +
                    '}';
        }
    }
}
