/*
 * Wraps a list of PlayerList tracks under data. It uses the same item type as BreedMusicBean pages
 * but has no paging field.
 */
package com.gz.tfw.healthysports.breed.bean.meditation;

import com.gz.tfw.healthysports.breed.player.PlayerList;
import java.util.List;

public class MeditationHomeMusicBean {
    private List<PlayerList> data;

    public List<PlayerList> getData() {
        return data;
    }

    public void setData(List<PlayerList> data) {
        this.data = data;
    }
}
