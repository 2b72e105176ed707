/*
 * Groups one CityInfo with lists of AreaInfo and BlockInfo. The getters return the stored lists
 * themselves, so changes made through them change this object.
 */
package com.velvafen.mobile.dashop.android.pojo;

import java.util.List;

public class AllCityInfo {

    private CityInfo cityInfo;

    private List<AreaInfo> areaList;

    private List<BlockInfo> blockList;

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public List<AreaInfo> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaInfo> areaList) {
        this.areaList = areaList;
    }

    public List<BlockInfo> getBlockList() {
        return blockList;
    }

    public void setBlockList(List<BlockInfo> blockList) {
        this.blockList = blockList;
    }
}
