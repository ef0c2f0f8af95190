/*
 * Grid adapter for diet items, with each cell inflated from item_breed_grid. bindData puts the
 * item's name into tv_name and has Glide load icon_url into iv_icon.
 */
package com.gz.tfw.healthysports.breed.ui.adapter.breed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.bean.breed.BreedPregnancyData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * A grid cell a diet item: its picture and its name.
 */
public class BreedPregnancyAdapter extends XRecyclerViewAdapter<BreedPregnancyData> {
    /**
     * Kept for Glide.with, which ties the loads to this context; when an activity is passed, its
     * loads stop once it is destroyed.
     */
    private final Context mContext;

    public BreedPregnancyAdapter(Context context, RecyclerView recyclerView, List<BreedPregnancyData> data) {
        super(recyclerView, data, R.layout.item_breed_grid);
        mContext = context;
    }

    @Override
    protected void bindData(View itemView, BreedPregnancyData data, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(data.getName());
        // A recycled cell gets a new load here, and that load replaces any request still pending
        // on the same ImageView, so an old picture does not land in the wrong row.
        Glide.with(mContext).load(data.getIcon_url()).into((ImageView) itemView.findViewById(R.id.iv_icon));
    }
}
