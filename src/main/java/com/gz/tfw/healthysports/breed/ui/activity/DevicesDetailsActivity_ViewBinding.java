/*
 * Binds DevicesDetailsActivity's image and price views and routes clicks on btn_buy to its onClick
 * method. The button is kept in a field so unbind can remove its listener. unbind clears the
 * fields, detaches the listener and then calls the base unbind, and throws IllegalStateException
 * when called a second time.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity_ViewBinding;

public class DevicesDetailsActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private DevicesDetailsActivity target;

  private View view7f090066;

  public DevicesDetailsActivity_ViewBinding(DevicesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevicesDetailsActivity_ViewBinding(final DevicesDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.deviceIV = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'deviceIV'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    // The text "method 'onClick'" appears in the exception if btn_buy is missing from the layout.
    view7f090066 = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // opens one order screen.
    view7f090066.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DevicesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIV = null;
    target.priceTv = null;

    // Detaching the listener drops the button's reference to the activity held through the
    // anonymous listener.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;

    super.unbind();
  }
}
