package com.gz.tfw.healthysports.breed.player;

import java.util.List;

/**
 * Keeps the track list that the sleep music is played from.
 */
public class SleepMusicService {
    private List<PlayerList> mPlayerList;

    public void setPlayerList(List<PlayerList> playerList) {
        mPlayerList = playerList;
    }

    public List<PlayerList> getPlayerList() {
        return mPlayerList;
    }
}
