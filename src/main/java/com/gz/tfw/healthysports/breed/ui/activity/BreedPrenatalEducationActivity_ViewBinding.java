/*
 * Binds BreedPrenatalEducationActivity's track grid from rlv_breed_music and its tab strip from
 * rlv_breed_title, after the base title binding does its own lookups. unbind nulls both fields and
 * then lets the base release its views. A second call throws IllegalStateException because target
 * is already null.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedPrenatalEducationActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BreedPrenatalEducationActivity target;

  public BreedPrenatalEducationActivity_ViewBinding(BreedPrenatalEducationActivity target) {
    // With no source view given, both lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BreedPrenatalEducationActivity_ViewBinding(BreedPrenatalEducationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.breedMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_music, "field 'breedMusicRlv'", RecyclerView.class);
    // Each lookup throws if its id is absent or has another view type, so both RecyclerViews must
    // exist in the inflated layout.
    target.breedTitleRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_title, "field 'breedTitleRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreedPrenatalEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breedMusicRlv = null;
    target.breedTitleRlv = null;

    super.unbind();
  }
}
