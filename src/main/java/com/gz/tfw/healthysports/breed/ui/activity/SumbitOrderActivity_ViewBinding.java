/*
 * ButterKnife binding for SumbitOrderActivity. The parent constructor binds the title bar, then
 * this class binds tv_price to priceTv; unbind clears priceTv before the parent clears the title.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity_ViewBinding;

public class SumbitOrderActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SumbitOrderActivity target;

  public SumbitOrderActivity_ViewBinding(SumbitOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SumbitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.priceTv = null;

    // The parent runs last so that titleTv is also cleared.
    super.unbind();
  }
}
