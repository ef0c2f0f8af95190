/*
 * Loads pregnancy music categories from a remote list, shows the first category's children as a
 * horizontal title strip, and fetches paged tracks for the chosen title into a two-column grid.
 * initData calls obtainData; a non-empty answer goes to showTitle, which picks the first child (or
 * the one matching currentId) and calls obtainMusicData; that answer goes to showBreedData, which
 * builds or extends the grid adapter and advances mPage. The shared fields currentMusicData,
 * currentTitlePos, mPage and musicAdapter carry the selection and paging between these calls. A
 * title click resets paging and clears the grid before fetching, and a track click opens the
 * player activity with that track.
 */
package com.gz.tfw.healthysports.breed.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.app.BaseApplication;
import com.gz.tfw.healthysports.breed.bean.breed.BreedMusicBean;
import com.gz.tfw.healthysports.breed.bean.breed.BreedMusicRoot;
import com.gz.tfw.healthysports.breed.bean.meditation.MeditationMusicBean;
import com.gz.tfw.healthysports.breed.bean.meditation.MeditationMusicData;
import com.gz.tfw.healthysports.breed.player.PlayerList;
import com.gz.tfw.healthysports.breed.ui.activity.SleepModitationActivity;
import com.gz.tfw.healthysports.breed.ui.adapter.meditation.MeditationHomeMusicAdapter;
import com.gz.tfw.healthysports.breed.ui.adapter.meditation.MeditationTitleAdapter;
import com.gz.tfw.healthysports.utils.ToastUtils;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.http.XHttp;
import com.youth.xframe.widget.XLoadingDialog;
import com.youth.xframe.widget.loadingview.XLoadingView;

import java.util.HashMap;
import java.util.Map;

public class PregnantMusicFragment extends BaseFragment{
    private static final String TAG = "PregnantMusicFragment";
    /**
     * When greater than zero, showTitle selects the title whose id equals this value instead of
     * the first one; at 0 the first title is selected.
     */
    private int currentId = 0;
    /**
     * Index in the title adapter of the selected title; the click handler clears the selection
     * flag at this index before setting the new one, so it must stay in step with the flags.
     */
    private int currentTitlePos = 0;
    @BindView(R.id.rlv_breed_music)
    RecyclerView breedMusicRlv;
    @BindView(R.id.rlv_breed_title)
    RecyclerView breedTitleRlv;
    /**
     * Category whose tracks are requested; null until showTitle runs, which makes obtainMusicData
     * return at once and makes the retry button reload the titles instead.
     */
    private MeditationMusicData currentMusicData;
    /**
     * Created on the first non-empty page and then reused; later pages and the pages of a newly
     * chosen category are appended to it.
     */
    MeditationHomeMusicAdapter musicAdapter;
    /**
     * Next page to request, starting at 1; showBreedData raises it only after a page arrives that
     * is below the last page.
     */
    private int mPage = 1;
    XLoadingView xLoadingView;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pregnant_pregnant_music;
    }

    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        // Tracks use a two-column grid, titles a single horizontal row.
        breedMusicRlv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        breedTitleRlv.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        // Loading, empty and error states replace the grid; retry reloads the title list while
        // no category is set, else the current category's tracks.
        xLoadingView = XLoadingView.wrap(breedMusicRlv);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentMusicData == null){
                    obtainData();
                }else{
                    obtainMusicData();
                }
            }
        });
        // Only the categories are fetched here; the first track page follows from showTitle.
        obtainData();
    }

    /**
     * Shows a non-cancellable modal dialog and requests the category list with type 0. The dialog
     * is dismissed in both callbacks, so it never stays up.
     */
    private void obtainData() {
        XLoadingDialog.with(getActivity())
                .setCanceled(false)
                .setOrientation(LinearLayout.VERTICAL)
                .setBackgroundColor(Color.parseColor("#aa000000"))
                .setMessageColor(Color.WHITE)
                .setMessage("获取数据中...")
                .show();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        XHttp.obtain().get("https://api.example/pregnant/audio_cate_list", params, new HttpCallBack<MeditationMusicBean>() {
            @Override
            public void onSuccess(MeditationMusicBean result) {
                XLoadingDialog.with(getActivity()).dismiss();
                Log.e(TAG, "onSuccess=" + result);
                // A null result, null data and an empty list all lead to the empty state and a
                // toast.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    xLoadingView.showContent();
                    showTitle(result);
                } else {
                    ToastUtils.show(getActivity(),"没有数据");
                    xLoadingView.showEmpty();
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e(TAG, "onFailed=" + error);
                XLoadingDialog.with(getActivity()).dismiss();
                // The error state offers retry; on first load currentMusicData is still null, so
                // retry calls obtainData again.
                xLoadingView.showError();
            }
        });
    }

    /**
     * Only the first top-level entry's children become titles; without any, no titles are shown.
     */
    private void showTitle(MeditationMusicBean result) {
        if (result.getData() != null && result.getData().get(0).get_child() != null && result.getData().get(0).get_child().size() > 0) {
            // The first child becomes the current category, so its tracks load before the user
            // taps anything.
            currentMusicData = result.getData().get(0).get_child().get(0);
            MeditationTitleAdapter titleAdapter = new MeditationTitleAdapter(getActivity(), breedTitleRlv, result.getData().get(0).get_child());
            breedTitleRlv.setAdapter(titleAdapter);
            if (currentId > 0) {
                // currentMusicData is the first child object itself, so this overwrites that
                // child's id and makes the track request use currentId.
                currentMusicData.setId(currentId);
                for(int i = 0;i< result.getData().get(0).get_child().size();i++){
                    if(result.getData().get(0).get_child().get(i).getId() == currentId){
                        titleAdapter.getItem(0).setSelect(false);
                        titleAdapter.getItem(i).setSelect(true);
                        currentTitlePos = i;
                        titleAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                // Without a preset id the first child is marked selected and currentTitlePos keeps
                // its value of 0.
                if(result.getData() != null && result.getData().size() > 0){
                    result.getData().get(0).get_child().get(0).setSelect(true);
                }

            }
            titleAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Moves the flag from the old title to the tapped one and redraws the whole
                    // strip.
                    titleAdapter.getItem(currentTitlePos).setSelect(false);
                    titleAdapter.getItem(position).setSelect(true);
                    currentTitlePos = position;
                    titleAdapter.notifyDataSetChanged();
                    currentMusicData = titleAdapter.getItem(currentTitlePos);
                    // Paging restarts at 1 and the old tracks are removed, but musicAdapter is
                    // kept, so showBreedData appends the new category's first page to the emptied
                    // adapter rather than building a new one.
                    mPage = 1;
                    if(musicAdapter != null){
                        musicAdapter.removeAll();
                    }
                    obtainMusicData();
                }
            });
            // Fetches the first page of the initially selected category.
            obtainMusicData();
        }else{
            // With no children only a toast is shown; obtainData has already switched the loading
            // view to content.
            ToastUtils.show(getActivity(),"没有数据");
        }

    }
    /**
     * Requests page mPage, 10 tracks per page, of the current category; the first load, a title
     * change, load-more and retries all use it and rely on mPage already naming the next page.
     */
    private void obtainMusicData(){
        if(currentMusicData == null){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cid", currentMusicData.getId());
        params.put("page", mPage);
        params.put("pageSize",10);
        XHttp.obtain().get("https://api.example/pregnant/audio_list", params, new HttpCallBack<BreedMusicRoot>() {
            @Override
            public void onSuccess(BreedMusicRoot result) {
                Log.e(TAG, "onSuccess=" + result);
                // A non-null body is passed on even with an empty list; showBreedData decides
                // whether it is empty.
                if (result != null && result.getData() != null) {
                    showBreedData(result.getData());
                } else {
                    xLoadingView.showEmpty();
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e(TAG, "onFailed=" + error);
                ToastUtils.show(getActivity(),error);
                // The error state covers the whole grid, also when a later page fails after
                // earlier ones were shown.
                xLoadingView.showError();
            }
        });
    }

    /**
     * Shows one received page: the first non-empty page builds the adapter and its listeners,
     * later pages are appended, and mPage moves on while pages remain.
     */
    private void showBreedData(BreedMusicBean musicBean) {
        if (musicBean.getData() != null && musicBean.getData().size() > 0) {
            xLoadingView.showContent();
            // Listeners are attached only once, with the adapter; they read musicAdapter when
            // called, so they keep working after pages are appended.
            if(musicAdapter == null){
                musicAdapter = new MeditationHomeMusicAdapter(getActivity(),breedMusicRlv, musicBean.getData());
                breedMusicRlv.setAdapter(musicAdapter);
                // Only the page that creates the adapter is handed to the shared player service;
                // appended pages are not.
                if(BaseApplication.mSleepMusicService != null){
                    BaseApplication.mSleepMusicService.setPlayerList(musicBean.getData());
                }
                musicAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped track is passed to the player activity as the "params" extra.
                        PlayerList item = musicAdapter.getItem(position);
                        Intent intent = new Intent(getActivity(), SleepModitationActivity.class);
                        intent.putExtra("params",item);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
                // Load-more and retry both request mPage, which showBreedData has already
                // advanced, so retry asks again for the page that failed.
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

            }else{
                musicAdapter.addAll(musicBean.getData());
            }
            // Example: with last_page 3, page 1 sets mPage to 2 and enables load-more, page 2 sets
            // it to 3, and after page 3 the check 3 < 3 fails, so loading is marked complete.
            if(mPage < musicBean.getLast_page()){
                mPage++;
                musicAdapter.isLoadMore(true);
            }else {
                musicAdapter.showLoadComplete();
            }

        } else {
            // An empty page shows the empty state over the whole grid, even if earlier pages were
            // listed.
            xLoadingView.showEmpty();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
