/*
 * Fills RobotsFragment's radio group field from the inflated layout by view id, and unbind clears
 * it again.
 */
package com.gz.tfw.healthysports.breed.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.tfw.healthysports.breed.R;

public class RobotsFragment_ViewBinding implements Unbinder {
    private RobotsFragment target;

    public RobotsFragment_ViewBinding(RobotsFragment target, View source) {
        this.target = target;

        target.mRobotRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_robot, "field 'mRobotRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        RobotsFragment target = this.target;
        // Unbinding is allowed once; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRobotRadioGroup = null;
    }
}
