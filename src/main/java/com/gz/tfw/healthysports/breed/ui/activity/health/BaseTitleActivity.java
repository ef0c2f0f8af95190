/*
 * Base class for screens with a title bar. onCreate sets the layout that the subclass names, binds
 * its views with ButterKnife, then calls initView and initData in that order. Subclasses can
 * therefore use titleTv and their own bound views in both hooks.
 */
package com.gz.tfw.healthysports.breed.ui.activity.health;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.utils.ToastUtils;

/**
 * A screen under a title bar: sets getLayoutId(), binds its views, then calls initView and
 * initData.
 */
public abstract class BaseTitleActivity extends FragmentActivity {
    @BindView(R.id.tv_title)
    protected TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // This has to follow setContentView, because the views are looked up in the layout that
        // call inflated.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void showTips(String tips) {
        ToastUtils.show(this, tips);
    }
}
