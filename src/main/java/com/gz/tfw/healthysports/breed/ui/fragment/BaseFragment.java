/*
 * Base class for fragments. onCreateView inflates the layout the subclass names, binds its views
 * with ButterKnife, runs initView and then initData, and returns the view; onDestroyView releases
 * the bindings.
 */
package com.gz.tfw.healthysports.breed.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, then calls initView and initData; the views are
 * unbound when they go.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and used in onDestroyView, so the two calls have to stay paired.
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
