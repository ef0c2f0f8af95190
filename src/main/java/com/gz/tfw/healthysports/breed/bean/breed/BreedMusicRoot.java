/*
 * Wraps one BreedMusicBean page under a single data field, which is null until set.
 */
package com.gz.tfw.healthysports.breed.bean.breed;

public class BreedMusicRoot {
    private BreedMusicBean data;

    public BreedMusicBean getData() {
        return data;
    }

    public void setData(BreedMusicBean data) {
        this.data = data;
    }
}
