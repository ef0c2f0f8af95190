/*
 * Wraps the list of MeditationMusicData categories under data; the list stays null until a caller
 * sets it.
 */
package com.gz.tfw.healthysports.breed.bean.meditation;

import java.util.List;

public class MeditationMusicBean {
    private List<MeditationMusicData> data;

    public List<MeditationMusicData> getData() {
        return data;
    }

    public void setData(List<MeditationMusicData> data) {
        this.data = data;
    }
}
