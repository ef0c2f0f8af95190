/*
 * Grid adapter for tracks, using the same item_breed_grid cell as the diet grid. bindData shows
 * the PlayerList name in tv_name and has Glide load its icon into iv_icon.
 */
package com.gz.tfw.healthysports.breed.ui.adapter.meditation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.player.PlayerList;
import com.youth.xframe.adapter.XRecyclerViewAdapter;

import java.util.List;

/**
 * A grid cell a track: its icon and its name.
 */
public class MeditationHomeMusicAdapter extends XRecyclerViewAdapter<PlayerList> {
    /**
     * Passed to Glide.with so the loads follow this context's lifecycle.
     */
    private final Context mContext;

    public MeditationHomeMusicAdapter(Context context, RecyclerView recyclerView, List<PlayerList> data) {
        super(recyclerView, data, R.layout.item_breed_grid);
        mContext = context;
    }

    @Override
    protected void bindData(View itemView, PlayerList data, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(data.getName());
        // A new load on a reused ImageView replaces the pending request, so fast scrolling never
        // shows the previous track's icon once this one resolves.
        Glide.with(mContext).load(data.getIcon()).into((ImageView) itemView.findViewById(R.id.iv_icon));
    }
}
