/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.yuyh.library.imgsel;

import android.content.Context;

import java.io.Serializable;

/**
 * 图片选择配置；本替身只用到 multiSelect、maxNum 和 title
 */
public class ImgSelConfig implements Serializable {
    public boolean multiSelect;
    public int maxNum = 9;
    public String title = "图片";

    public static class Builder {
        private final ImgSelConfig mConfig = new ImgSelConfig();

        /**
         * The loader and every builder setter below that only returns this ignore their values, so
         * crop, camera, colours, back icon and remembered selection have no effect, unlike the
         * library.
         */
        public Builder(Context context, ImageLoader loader) {
        }

        public Builder multiSelect(boolean multiSelect) {
            mConfig.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean remember) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder title(String title) {
            mConfig.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            mConfig.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return mConfig;
        }
    }
}
