/*
 * Binds BreedPregnancyDietActivity's RecyclerView field to the view with id rlv_breed_music, after
 * the base title binding does its own lookups. unbind clears the field and then the base bindings,
 * and throws IllegalStateException when called a second time.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity_ViewBinding;

public class BreedPregnancyDietActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BreedPregnancyDietActivity target;

  public BreedPregnancyDietActivity_ViewBinding(BreedPregnancyDietActivity target) {
    // With no source view given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BreedPregnancyDietActivity_ViewBinding(BreedPregnancyDietActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or of another type, naming the field in the message.
    target.breedMusicRlv = Utils.findRequiredViewAsType(source, R.id.rlv_breed_music, "field 'breedMusicRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BreedPregnancyDietActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind fails at the check above.
    this.target = null;

    target.breedMusicRlv = null;

    super.unbind();
  }
}
