/*
 * Stand-in for the closed ad SDK (an ad service, not rebuilt here; see README): the
 * title and description that a splash ad shows.
 */
package com.oppo.mobad.api.params;

public class SplashAdParams {

    private final String title;
    private final String desc;

    private SplashAdParams(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public static class Builder {

        private String title;
        private String desc;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(title, desc);
        }
    }
}
