/*
 * Shows one picture on a full page. The title is set to a fixed label, and Glide loads the string
 * extra "params" into iv_picture.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity;

/**
 * Shows the picture whose URL came under "params".
 */
public class PictureDetailsActivity extends BaseTitleActivity {
    @BindView(R.id.iv_picture)
    ImageView pictureIv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("图片详情");
        // Glide does the load in the background, so the drawable arrives after initData returns;
        // this is why the test idles until the drawable is set.
        Glide.with(this).load(getIntent().getStringExtra("params")).into(pictureIv);
    }
}
