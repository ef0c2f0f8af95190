/*
 * Binds tv_title into titleTv for every BaseTitleActivity and clears it on unbind. Subclass
 * bindings call this constructor first and this unbind last.
 */
package com.gz.tfw.healthysports.breed.ui.activity.health;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;

/**
 * Binds the title bar that every screen layout includes.
 */
public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTitleActivity target = this.target;
    // Unbinding twice throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
