/*
 * A page that shows only the fragment_robot_speech layout; both setup hooks are empty.
 */
package com.gz.tfw.healthysports.breed.ui.fragment.robot;

import com.gz.tfw.healthysports.breed.R;

/**
 * The speech tab: a plain page.
 */
public class RobotSpeechFragment extends RobotBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_robot_speech;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
