/*
 * Maps the getBannerList reply: a show flag plus a list of nested Banner beans, each read through
 * plain getters and setters.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.util.List;

/**
 * The answer of getBannerList. hasBanner 1 means the banners are shown.
 */
public class BannerInfo {
    private int hasBanner;
    /**
     * Null if the reply holds no banners.
     */
    private List<Banner> banners;

    public int getHasBanner() {
        return hasBanner;
    }

    public void setHasBanner(int hasBanner) {
        this.hasBanner = hasBanner;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    /**
     * bannerType 1 is a text banner (title), 2 an image banner (image); both open url.
     */
    public static class Banner {
        /**
         * Decides which of title or image a banner carries; url is used for both types.
         */
        private int bannerType;
        private String title;
        private String image;
        private String url;

        public int getBannerType() {
            return bannerType;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
