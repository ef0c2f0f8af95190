/*
 * Binds tv_connect_state into connectStateTv. Unbind sets the field back to null, which lets
 * connectState skip the update once the view is gone.
 */
package com.gz.tfw.healthysports.breed.ui.fragment.robot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;

public class RobotControlFragment_ViewBinding implements Unbinder {
  private RobotControlFragment target;

  public RobotControlFragment_ViewBinding(RobotControlFragment target, View source) {
    this.target = target;

    target.connectStateTv = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'connectStateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RobotControlFragment target = this.target;
    // A second unbind throws here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectStateTv = null;
  }
}
