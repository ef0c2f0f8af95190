/*
 * One diet item, made of a name and an icon_url. BreedPregnancyAdapter shows the name as the
 * cell's text and loads the URL as its picture.
 */
package com.gz.tfw.healthysports.breed.bean.breed;

public class BreedPregnancyData {
    private String name;
    private String icon_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
