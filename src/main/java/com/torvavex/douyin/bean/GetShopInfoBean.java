package com.torvavex.douyin.bean;

/**
 * The user's shop, parsed from the whole response.
 */
public class GetShopInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String logo;
        private String banner;
        private String cat_name;
        private String name;
        private String id_card_number;
        private String id_card1;
        private String id_card2;
        private String province;
        private String city;
        private String county;
        private String address_info;
        private String refund_province;
        private String refund_city;
        private String refund_county;
        private String refund_address_info;
        private String express_id;
        private String express_name;
        private int income;
        private int income_total;
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public String getId_card1() {
            return id_card1;
        }

        public void setId_card1(String id_card1) {
            this.id_card1 = id_card1;
        }

        public String getId_card2() {
            return id_card2;
        }

        public void setId_card2(String id_card2) {
            this.id_card2 = id_card2;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public String getRefund_province() {
            return refund_province;
        }

        public void setRefund_province(String refund_province) {
            this.refund_province = refund_province;
        }

        public String getRefund_city() {
            return refund_city;
        }

        public void setRefund_city(String refund_city) {
            this.refund_city = refund_city;
        }

        public String getRefund_county() {
            return refund_county;
        }

        public void setRefund_county(String refund_county) {
            this.refund_county = refund_county;
        }

        public String getRefund_address_info() {
            return refund_address_info;
        }

        public void setRefund_address_info(String refund_address_info) {
            this.refund_address_info = refund_address_info;
        }

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getIncome_total() {
            return income_total;
        }

        public void setIncome_total(int income_total) {
            this.income_total = income_total;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
