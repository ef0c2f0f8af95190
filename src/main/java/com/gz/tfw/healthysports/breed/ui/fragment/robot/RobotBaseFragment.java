package com.gz.tfw.healthysports.breed.ui.fragment.robot;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.heaton.blelibrary.ble.BleManager;

import com.gz.tfw.healthysports.breed.ui.fragment.BaseFragment;

public abstract class RobotBaseFragment extends BaseFragment {
    protected String mParam1;
    protected String mParam2;
    protected BleManager mManager;

    /**
     * Hides from and shows to, adding it to containerId the first time, in this fragment's child
     * fragment manager; returns to.
     */
    public Fragment switchFragment(Fragment from, Fragment to, int containerId) {
        if (from != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction().hide(from);
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                transaction.add(containerId, to);
            }
            transaction.commit();
        }
        return to;
    }
}
