/*
 * Wraps the list of BreedPregnancyData diet items under data; the list stays null until it is set.
 */
package com.gz.tfw.healthysports.breed.bean.breed;

import java.util.List;

public class BreedPregnancyBean {
    private List<BreedPregnancyData> data;

    public List<BreedPregnancyData> getData() {
        return data;
    }

    public void setData(List<BreedPregnancyData> data) {
        this.data = data;
    }
}
