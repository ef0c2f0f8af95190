/*
 * Shows a two-column grid of pregnancy diet entries read from the bundled asset breed_diet.json,
 * and opens PictureDetailsActivity for the tapped entry. initData sets the title, installs the
 * grid layout manager and then calls initPregnancyData. That method parses the JSON into a
 * BreedPregnancyBean, wraps its data list in an adapter and wires the item click.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.bean.breed.BreedPregnancyBean;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.breed.ui.adapter.breed.BreedPregnancyAdapter;
import com.gz.tfw.healthysports.utils.FileUtil;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

/**
 * 描述:孕期营养宝典页面
 */
public class BreedPregnancyDietActivity extends BaseTitleActivity {
    private static final String TAG="BreedPregnancyDietActivity";

    /**
     * Filled from R.id.rlv_breed_music by BreedPregnancyDietActivity_ViewBinding; here it holds
     * the diet entries.
     */
    @BindView(R.id.rlv_breed_music)
    RecyclerView breedMusicRlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_pregnancy_diet;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("孕期营养宝典");
        // Two columns, so entries fill left then right, row by row.
        breedMusicRlv.setLayoutManager(new GridLayoutManager(this,2));
        initPregnancyData();
    }

    /**
     * 孕期饮食数据
     */
    private void initPregnancyData() {
        // The whole asset is read as one string and mapped by fastjson onto BreedPregnancyBean.
        // The adapter receives its getData list as is.
        String json = FileUtil.getAssets(this,"breed_diet.json");
        BreedPregnancyBean pregnancyBean = JSONObject.parseObject(json, BreedPregnancyBean.class);
        BreedPregnancyAdapter adapter = new BreedPregnancyAdapter(this,breedMusicRlv,pregnancyBean.getData());
        breedMusicRlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BreedPregnancyDietActivity.this, PictureDetailsActivity.class);
                // The details page gets only the item's icon URL, under the "params" key.
                intent.putExtra("params",adapter.getItem(position).getIcon_url());
                startActivity(intent);
                // Replaces the default transition with anim_right_in and anim_left_out; it must
                // follow startActivity to apply to this launch.
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
