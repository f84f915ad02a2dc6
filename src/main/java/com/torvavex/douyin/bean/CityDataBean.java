package com.torvavex.douyin.bean;

import java.util.List;

/**
 * Region data: provinces, cities and counties, each found by its numeric id.
 */
public class CityDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ProvinceListBean> province_list;
        private List<CityListBean> city_list;
        private List<CountyListBean> county_list;

        public List<ProvinceListBean> getProvince_list() {
            return province_list;
        }

        public void setProvince_list(List<ProvinceListBean> province_list) {
            this.province_list = province_list;
        }

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListBean> city_list) {
            this.city_list = city_list;
        }

        public List<CountyListBean> getCounty_list() {
            return county_list;
        }

        public void setCounty_list(List<CountyListBean> county_list) {
            this.county_list = county_list;
        }

        public static class ProvinceListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class CityListBean {
            private int id;
            private int province_id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProvince_id() {
                return province_id;
            }

            public void setProvince_id(int province_id) {
                this.province_id = province_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class CountyListBean {
            private int id;
            private int city_id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCity_id() {
                return city_id;
            }

            public void setCity_id(int city_id) {
                this.city_id = city_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
