/*
 * Holds one page of tracks as a list of PlayerList items, plus an int last_page. The list is null
 * and last_page is 0 until they are set.
 */
package com.gz.tfw.healthysports.breed.bean.breed;

import com.gz.tfw.healthysports.breed.player.PlayerList;
import java.util.List;

public class BreedMusicBean {
    private List<PlayerList> data;
    private int last_page;

    public List<PlayerList> getData() {
        return data;
    }

    public void setData(List<PlayerList> data) {
        this.data = data;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }
}
