/*
 * Shows prenatal music as a horizontal strip of category tabs fetched from audio_cate_list and a
 * paged two-column grid of tracks from audio_list. initData wraps the grid in an XLoadingView,
 * reads an optional numeric "params" extra into currentId and calls obtainData. On success,
 * obtainData hands the result to showTitle, which picks the current category from the first
 * group's children, marks a tab selected and calls obtainMusicData. Each track page arrives in
 * showBreedData, which builds the adapter on the first page, appends later pages and advances
 * mPage while it is below last_page. currentMusicData, currentTitlePos, mPage and musicAdapter are
 * shared by these callbacks and by the tab, retry and load-more listeners.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.app.BaseApplication;
import com.gz.tfw.healthysports.breed.bean.breed.BreedMusicBean;
import com.gz.tfw.healthysports.breed.bean.breed.BreedMusicRoot;
import com.gz.tfw.healthysports.breed.bean.meditation.MeditationHomeMusicBean;
import com.gz.tfw.healthysports.breed.bean.meditation.MeditationMusicBean;
import com.gz.tfw.healthysports.breed.bean.meditation.MeditationMusicData;
import com.gz.tfw.healthysports.breed.player.PlayerList;
import com.gz.tfw.healthysports.breed.ui.activity.health.BaseTitleActivity;
import com.gz.tfw.healthysports.breed.ui.adapter.meditation.MeditationHomeMusicAdapter;
import com.gz.tfw.healthysports.breed.ui.adapter.meditation.MeditationTitleAdapter;
import com.gz.tfw.healthysports.utils.FileUtil;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:胎教音乐页面
 */
public class BreedPrenatalEducationActivity extends BaseTitleActivity {
    private static final String TAG="BreedPrenatalEducationActivity";

    @BindView(R.id.rlv_breed_music)
    RecyclerView breedMusicRlv;
    @BindView(R.id.rlv_breed_title)
    RecyclerView breedTitleRlv;
    /**
     * 当前的id
     */
    private int currentId = 0;
    /**
     * 当前的标题位置
     */
    private int currentTitlePos = 0;
    /**
     * The category whose tracks are loaded. It stays null until the category list arrives, and
     * obtainMusicData does nothing while it is null.
     */
    private MeditationMusicData currentMusicData;

    /**
     * Created by showBreedData on the first non-empty page and kept afterwards. A tab click
     * empties it rather than replacing it, so the new category's pages go through addAll.
     */
    MeditationHomeMusicAdapter musicAdapter;

    /**
     * Wraps the music grid to switch between the content, empty and error states. Retry reloads
     * the categories while none is set, else mPage of the current category.
     */
    XLoadingView xLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breed_prenatal_education;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleTv.setText("胎教音乐");
        breedMusicRlv.setLayoutManager(new GridLayoutManager(this, 2));
        breedTitleRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        xLoadingView = XLoadingView.wrap(breedMusicRlv);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMusicData == null) {
                    obtainData();
                } else {
                    obtainMusicData();
                }
            }
        });
        // parseInt throws NumberFormatException for non-numeric text; an empty or missing extra
        // leaves currentId at 0.
        String params = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            currentId = Integer.parseInt(params);
        }
        obtainData();
    }

    /**
     * 获取数据
     */
    private void obtainData() {
        // The dialog cannot be cancelled and stays up until one of the two callbacks dismisses it.
        XLoadingDialog.with(this).setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL).setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        XHttp.obtain().get("https://api.example/pregnant/audio_cate_list", params, new HttpCallBack<MeditationMusicBean>() {
            @Override
            public void onSuccess(MeditationMusicBean meditationMusicBean) {
                XLoadingDialog.with(BreedPrenatalEducationActivity.this).dismiss();
                Log.e(TAG, "onSuccess=" + meditationMusicBean);
                // Needs a non-empty list: a null bean, a null list and an empty list all show the
                // empty state.
                if (meditationMusicBean != null && meditationMusicBean.getData() != null && meditationMusicBean.getData().size() > 0) {
                    xLoadingView.showContent();
                    showTitle(meditationMusicBean);
                } else {
                    ToastUtils.show(BreedPrenatalEducationActivity.this, "没有数据");
                    xLoadingView.showEmpty();
                }
            }

            @Override
            public void onFailed(String message) {
                Log.e(TAG, "onFailed=" + message);
                XLoadingDialog.with(BreedPrenatalEducationActivity.this).dismiss();
                xLoadingView.showError();
            }
        });
    }


    /**
     * 显示标题
     *
     * @param meditationMusicBean
     */
    private void showTitle(MeditationMusicBean meditationMusicBean) {
        // Only the first group's children become tabs. getData is non-empty here because
        // obtainData checked size > 0 before calling.
        if (meditationMusicBean.getData() != null && meditationMusicBean.getData().get(0).get_child() != null && meditationMusicBean.getData().get(0).get_child().size() > 0) {
            // Default choice is the first child; it is replaced below when a positive id was
            // passed.
            currentMusicData = meditationMusicBean.getData().get(0).get_child().get(0);
            final MeditationTitleAdapter titleAdapter = new MeditationTitleAdapter(this, breedTitleRlv, meditationMusicBean.getData().get(0).get_child());
            breedTitleRlv.setAdapter(titleAdapter);
            // When a positive id was passed, the track request uses currentId. The tab with that
            // id is marked selected.
            if (currentId > 0) {
                // The request is built from this id-only object. Example: child ids [5, 8, 9] and
                // currentId 8 clear tab 0, select tab 1 and set currentTitlePos to 1. When no
                // child matches, no tab's selection changes and the id is still requested.
                currentMusicData = new MeditationMusicData();
                currentMusicData.setId(currentId);
                for (int i = 0; i < meditationMusicBean.getData().get(0).get_child().size(); i++) {
                    if (meditationMusicBean.getData().get(0).get_child().get(i).getId() == currentId) {
                        titleAdapter.getItem(0).setSelect(false);
                        titleAdapter.getItem(i).setSelect(true);
                        currentTitlePos = i;
                        titleAdapter.notifyDataSetChanged();
                    }
                }
            } else if (meditationMusicBean.getData() != null && meditationMusicBean.getData().size() > 0) {
                // Without an id the first tab is marked selected, matching currentTitlePos at 0.
                meditationMusicBean.getData().get(0).get_child().get(0).setSelect(true);
            }
            titleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The old tab is cleared through currentTitlePos before it is overwritten.
                    // mPage is reset and the grid emptied so the new category starts at page 1
                    // instead of appending to the previous category's tracks.
                    titleAdapter.getItem(currentTitlePos).setSelect(false);
                    titleAdapter.getItem(position).setSelect(true);
                    currentTitlePos = position;
                    titleAdapter.notifyDataSetChanged();
                    currentMusicData = titleAdapter.getItem(currentTitlePos);
                    mPage = 1;
                    if (musicAdapter != null) {
                        musicAdapter.removeAll();
                    }
                    obtainMusicData();
                }
            });
            // Loads the first page of the chosen category, since mPage is still 1.
            obtainMusicData();
        } else {
            showTips("没有数据");
        }
    }

    /**
     * Next page to request. showBreedData advances it only after a page arrives, so a retry or
     * load-more after a failure asks for the same page again.
     */
    private int mPage = 1;

    /**
     * 获取音乐列表数据
     */
    private void obtainMusicData() {
        // Guards calls made before any category is chosen, such as a retry while the category list
        // is still missing.
        if (currentMusicData == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cid", currentMusicData.getId());
        params.put("page", mPage);
        // Ten tracks per request; last_page in the reply tells when to stop.
        params.put("pageSize", 10);
        XHttp.obtain().get("https://api.example/pregnant/audio_list", params, new HttpCallBack<BreedMusicRoot>() {
            @Override
            public void onSuccess(BreedMusicRoot breedMusicRoot) {
                Log.e(TAG, "onSuccess=" + breedMusicRoot);
                // A null root or null data shows the empty state; an empty track list is handled
                // in showBreedData.
                if (breedMusicRoot != null && breedMusicRoot.getData() != null) {
                    showBreedData(breedMusicRoot.getData());
                } else {
                    xLoadingView.showEmpty();
                }
            }

            @Override
            public void onFailed(String message) {
                Log.e(TAG, "onFailed=" + message);
                // The error state replaces the grid even when earlier pages are already displayed.
                showTips(message);
                xLoadingView.showError();
            }
        });
    }

    /**
     * 显示胎教音乐数据
     *
     * @param breedMusicBean
     */
    private void showBreedData(BreedMusicBean breedMusicBean) {
        // An empty page shows the empty state, whether it is the first page or a later one.
        if (breedMusicBean.getData() != null && breedMusicBean.getData().size() > 0) {
            xLoadingView.showContent();
            if (musicAdapter == null) {
                musicAdapter = new MeditationHomeMusicAdapter(this, breedMusicRlv, breedMusicBean.getData());
                breedMusicRlv.setAdapter(musicAdapter);
                // The music service receives the first page's list when the adapter is created;
                // this is skipped while the service is null.
                if (BaseApplication.mSleepMusicService != null) {
                    BaseApplication.mSleepMusicService.setPlayerList(breedMusicBean.getData());
                }
                musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        PlayerList playerList = musicAdapter.getItem(position);
                        Intent intent = new Intent(BreedPrenatalEducationActivity.this, SleepModitationActivity.class);
                        // The tapped PlayerList travels as the "params" extra to
                        // SleepModitationActivity.
                        intent.putExtra("params", playerList);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
                // Both retry and load-more request mPage, which already points at the next page or
                // at the page that failed.
                musicAdapter.setOnLoadMoreListener(new XRecyclerViewAdapter.OnLoadMoreListener() {
                    @Override
                    public void onRetry() {
                        obtainMusicData();
                    }

                    @Override
                    public void onLoadMore() {
                        obtainMusicData();
                    }
                });
            } else {
                musicAdapter.addAll(breedMusicBean.getData());
            }
            // Example: with last_page 3, page 1 moves mPage to 2 and enables load-more; when page
            // 3 arrives, 3 < 3 is false, so loading is marked complete.
            if (mPage < breedMusicBean.getLast_page()) {
                mPage++;
                musicAdapter.isLoadMore(true);
            } else {
                musicAdapter.showLoadComplete();
            }
        } else {
            xLoadingView.showEmpty();
        }
    }

    /**
     * 冥想数据
     */
    private void initMusicData() {
        // Builds a grid from the bundled meditation_music.json with its own local adapter,
        // separate from the musicAdapter field and from paging.
        String json = FileUtil.getAssets(this, "meditation_music.json");
        MeditationHomeMusicBean musicBean = JSONObject.parseObject(json, MeditationHomeMusicBean.class);
        final MeditationHomeMusicAdapter musicAdapter = new MeditationHomeMusicAdapter(this, breedMusicRlv, musicBean.getData());
        breedMusicRlv.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PlayerList playerList = musicAdapter.getItem(position);
                Intent intent = new Intent(BreedPrenatalEducationActivity.this, SleepModitationActivity.class);
                intent.putExtra("params", playerList);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
