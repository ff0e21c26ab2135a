/*
 * Response for one product's detail. It has the BaseResponse envelope plus a single Data object
 * with the title, price, sold count, freight, address, SKU, store name and logo, description, and
 * a list of image entries that each wrap one URL.
 */
package me.alnofen.mangofranchisees.ui.franchisee.home.response;

import java.util.List;

import me.alnofen.mangofranchisees.base.BaseResponse;

/**
 * 商品详情
 */
public class QueryFranchiseeProductDetailResponse extends BaseResponse {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Title;
        /**
         * Price and FreightMoney are doubles, so amounts arrive as floating-point values, not
         * fixed decimals.
         */
        private double Price;
        private int SoldCount;
        private double FreightMoney;
        private String Address;
        private String SkuName;
        private String StoreLogo;
        private String StoreName;
        private String Desc;
        /**
         * A list of wrapper objects rather than plain strings, so each image entry is an object
         * holding an ImageUrl.
         */
        private List<ImgsBean> Imgs;

        public String getTitle() {
            return Title;
        }

        public double getPrice() {
            return Price;
        }

        public int getSoldCount() {
            return SoldCount;
        }

        public double getFreightMoney() {
            return FreightMoney;
        }

        public String getAddress() {
            return Address;
        }

        public String getSkuName() {
            return SkuName;
        }

        public String getStoreLogo() {
            return StoreLogo;
        }

        public String getStoreName() {
            return StoreName;
        }

        public String getDesc() {
            return Desc;
        }

        public List<ImgsBean> getImgs() {
            return Imgs;
        }

        /**
         * Static nested, so it can be built without a DataBean instance.
         */
        public static class ImgsBean {
            private String ImageUrl;

            public String getImageUrl() {
                return ImageUrl;
            }
        }
    }
}
