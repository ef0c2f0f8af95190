/*
 * Fills the two RecyclerView fields of PregnantMusicFragment from the inflated layout by view id,
 * and unbind clears them again.
 */
package com.gz.tfw.healthysports.breed.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;

public class PregnantMusicFragment_ViewBinding implements Unbinder {
    private PregnantMusicFragment target;

    public PregnantMusicFragment_ViewBinding(PregnantMusicFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw instead of leaving the
        // field null.
        target.breedMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_music, "field 'breedMusicRlv'", RecyclerView.class);
        target.breedTitleRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_title, "field 'breedTitleRlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PregnantMusicFragment target = this.target;
        // Bindings can be cleared once; the first unbind drops the target, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.breedMusicRlv = null;
        target.breedTitleRlv = null;
    }
}
