/*
 * Binds scanStateTv and devicesRlv, and wires btn_scan to onClick through a
 * DebouncingOnClickListener. The button is kept in viewScan so that unbind can detach the
 * listener; unbind also nulls both fields.
 */
package com.gz.tfw.healthysports.breed.ui.fragment.robot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;

public class RobotDevicesFragment_ViewBinding implements Unbinder {
  private RobotDevicesFragment target;

  private View viewScan;

  public RobotDevicesFragment_ViewBinding(final RobotDevicesFragment target, View source) {
    this.target = target;

    target.scanStateTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_state, "field 'scanStateTv'", TextView.class);
    target.devicesRlv = Utils.findRequiredViewAsType(source, R.id.rlv_devices, "field 'devicesRlv'", RecyclerView.class);
    // Kept as a field only so that unbind can remove the listener later.
    viewScan = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    // A DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap starts only one scan.
    viewScan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RobotDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanStateTv = null;
    target.devicesRlv = null;

    // Removing the listener stops a tap after unbind from calling into a fragment whose views are
    // gone.
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
