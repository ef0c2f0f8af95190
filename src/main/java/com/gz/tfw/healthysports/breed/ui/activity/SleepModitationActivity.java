package com.gz.tfw.healthysports.breed.ui.activity;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.player.PlayerList;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity;

/**
 * The track page: the title is the name of the PlayerList that came under "params".
 */
public class SleepModitationActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return R.layout.layout_title_bar;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        PlayerList playerList = (PlayerList) getIntent().getSerializableExtra("params");
        titleTv.setText(playerList.getName());
    }
}
