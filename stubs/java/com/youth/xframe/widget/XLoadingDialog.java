package com.youth.xframe.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for XFrame's XLoadingDialog (the library is not served here): a Dialog with a
 * spinner and a message. with(context) returns the same dialog for the same context, so one
 * call can show it and a later one dismiss it.
 */
public class XLoadingDialog extends Dialog {
    private static XLoadingDialog sDialog;
    private final Context mOwner;
    private final LinearLayout mLayout;
    private final TextView mMessage;

    private XLoadingDialog(Context context) {
        super(context);
        mOwner = context;
        mLayout = new LinearLayout(context);
        mLayout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mLayout.addView(mMessage);
        setContentView(mLayout);
    }

    public static XLoadingDialog with(Context context) {
        if (sDialog == null || sDialog.mOwner != context) {
            sDialog = new XLoadingDialog(context);
        }
        return sDialog;
    }

    public XLoadingDialog setCanceled(boolean canceled) {
        setCancelable(canceled);
        return this;
    }

    public XLoadingDialog setOrientation(int orientation) {
        mLayout.setOrientation(orientation);
        return this;
    }

    public XLoadingDialog setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
        return this;
    }

    public XLoadingDialog setMessageColor(int color) {
        mMessage.setTextColor(color);
        return this;
    }

    public XLoadingDialog setMessage(String message) {
        mMessage.setText(message);
        return this;
    }
}
