/*
 * Models a province in a three-level region tree: a name, its list of cities, and for each city a
 * list of area names. Through IPickerViewData it feeds the contrarywind picker, which shows the
 * province name returned by getPickerViewText.
 */
package com.brinevo.shop.ui.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityJsonBean implements IPickerViewData {
    @Override
    public String getPickerViewText() {
        return name;
    }

    private String name;
    /**
     * The field is named city but holds the whole list of cities. getCityList and setCityList are
     * its accessors.
     */
    private List<CityBean> city;
    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
