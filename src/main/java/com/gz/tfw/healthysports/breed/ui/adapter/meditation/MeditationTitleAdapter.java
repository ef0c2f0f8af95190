/*
 * Tab strip adapter for categories. Each item_meditation_title cell is itself a TextView that
 * shows the category name, and its selected state mirrors the item's select flag.
 */
package com.gz.tfw.healthysports.breed.ui.adapter.meditation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.bean.meditation.MeditationMusicData;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * A tab a category; the selected one is drawn in the selected colour.
 */
public class MeditationTitleAdapter extends XRecyclerViewAdapter<MeditationMusicData> {
    public MeditationTitleAdapter(Context context, RecyclerView recyclerView, List<MeditationMusicData> data) {
        // The context is not kept, since binding a cell needs none.
        super(recyclerView, data, R.layout.item_meditation_title);
    }

    @Override
    protected void bindData(View itemView, MeditationMusicData data, int position) {
        ((TextView) itemView).setText(data.getName());
        // Set on every bind, whether true or false, so a recycled cell does not keep the previous
        // tab's highlight.
        itemView.setSelected(data.isSelect());
    }
}
