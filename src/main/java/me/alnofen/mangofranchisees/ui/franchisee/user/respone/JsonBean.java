/*
 * Province entry for a pickerview selector. getPickerViewText supplies the province name shown in
 * the picker, and getCityList supplies its cities, each with a name and a list of area name
 * strings.
 */
package me.alnofen.mangofranchisees.ui.franchisee.user.respone;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区数据（assets/province.json）
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static, so the deserializer can create cities without a province instance.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
