/*
 * ButterKnife binding for PictureDetailsActivity. The super constructor binds the title bar first,
 * then this class binds iv_picture; unbind clears that field and then hands on to the parent.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity_ViewBinding;

public class PictureDetailsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PictureDetailsActivity target;

  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no iv_picture or if that view is not an ImageView.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'pictureIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureDetailsActivity target = this.target;
    // A second unbind fails here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;

    super.unbind();
  }
}
