package com.youth.xframe.widget.loadingview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for XFrame's XLoadingView (the library is not served here): takes the wrapped view's
 * place in its parent and shows either that view, an empty view or an error view.
 */
public class XLoadingView extends FrameLayout {
    private final View mContentView;
    private final TextView mEmptyView;
    private final TextView mErrorView;

    private XLoadingView(Context context, View contentView) {
        super(context);
        mContentView = contentView;
        mEmptyView = addState(context, "暂无数据");
        mErrorView = addState(context, "加载失败，点击重试");
    }

    private TextView addState(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return view;
    }

    public static XLoadingView wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        XLoadingView loadingView = new XLoadingView(view.getContext(), view);
        loadingView.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(loadingView, index, params);
        return loadingView;
    }

    private void show(View shown) {
        mContentView.setVisibility(shown == mContentView ? VISIBLE : GONE);
        mEmptyView.setVisibility(shown == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(shown == mErrorView ? VISIBLE : GONE);
    }

    public void showContent() {
        show(mContentView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }
}
