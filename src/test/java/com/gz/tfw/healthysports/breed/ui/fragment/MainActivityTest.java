/*
 * Tests the launcher and its music fragment against a local ApiServer. Before each test, the
 * server is started and the activity is launched. The music fragment is then found in fl_music,
 * and the test waits until its adapter holds the ten tracks of the first category. After each
 * test, the activity is destroyed before the server stops. The tests cover both tabs and the two
 * buttons, switching music categories and opening a track, and a retry after a failed load plus
 * the toast for an empty group.
 */
package com.gz.tfw.healthysports.breed.ui.fragment;

import static com.gz.tfw.healthysports.breed.TestSupport.texts;
import static com.gz.tfw.healthysports.breed.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentManager;

import apistub.ApiServer;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.TestSupport;
import com.gz.tfw.healthysports.breed.player.PlayerList;
import com.gz.tfw.healthysports.breed.ui.activity.BreedPregnancyDietActivity;
import com.gz.tfw.healthysports.breed.ui.activity.BreedPrenatalEducationActivity;
import com.gz.tfw.healthysports.breed.ui.activity.MainActivity;
import com.gz.tfw.healthysports.breed.ui.fragment.robot.RobotDevicesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The launcher and its music tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer server;
    private ActivityController<?> controller;
    private MainActivity activity;
    /**
     * The retry test reassigns this when it swaps in a new fragment, so later checks read the live
     * one.
     */
    private PregnantMusicFragment music;

    @Before
    public void start() throws Exception {
        server = ApiServer.start();
        controller = TestSupport.launch();
        activity = (MainActivity) controller.get();
        music = (PregnantMusicFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_music);
        // Categories and tracks arrive from the server asynchronously. The default server data is
        // expected to give ten tracks for the first category.
        waitFor(() -> music.musicAdapter != null && music.musicAdapter.getItemCount() == 10);
    }

    @After
    public void stop() {
        controller.destroy();
        server.stop();
    }

    @Test
    public void launcherShowsBothTabsAndOpensBothScreens() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        RobotsFragment robots = (RobotsFragment) fragments.findFragmentById(R.id.fl_robot);
        // The robot content lives in RobotsFragment's child fragment manager, not in the
        // activity's, so it is looked up there.
        assertTrue(music.isVisible() && robots.getChildFragmentManager().findFragmentById(R.id.rl_robot_content) instanceof RobotDevicesFragment);

        activity.findViewById(R.id.btn_diet).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the next click
        // sees only the prenatal button's intent.
        assertEquals(BreedPregnancyDietActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_prenatal).performClick();
        assertEquals(BreedPrenatalEducationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicTabShowsTabsAndTracksAndOpensATrack() throws Exception {
        assertTrue(texts(music.getView()).containsAll(Arrays.asList("古典胎教", "自然之声", "摇篮曲")));
        // Child 1 is the second category tab. After the tap, its three tracks replace the ten
        // loaded earlier.
        music.breedTitleRlv.getChildAt(1).performClick();
        waitFor(() -> music.musicAdapter.getItemCount() == 3 && texts(music.getView()).contains("溪流"));
        music.breedMusicRlv.getChildAt(0).performClick();
        // The tapped track reaches the player screen as the serializable "params" extra.
        PlayerList track = (PlayerList) shadowOf(activity).getNextStartedActivity().getSerializableExtra("params");
        assertEquals("溪流", track.getName());
    }

    @Test
    public void musicTabRetriesFailedCategoriesAndToastsAnEmptyGroup() throws Exception {
        // The base URL is read from this property when a request is made. It is saved so it can be
        // restored, then pointed at a loopback port with no server, so the load fails.
        String url = System.getProperty("api.example.url");
        System.setProperty("api.example.url", "http://127.0.0.1:9");
        // commitNow creates the fragment's view at once, so getView is not null when the wait
        // reads it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_music, music = new PregnantMusicFragment()).commitNow();
        waitFor(() -> texts(music.getView()).contains("加载失败，点击重试"));
        // The URL is restored before the retry click, so the retry reaches the running server.
        System.setProperty("api.example.url", url);
        music.xLoadingView.getChildAt(2).performClick();
        waitFor(() -> music.musicAdapter != null && music.musicAdapter.getItemCount() == 10);

        server.stop();
        // The old server is stopped first. The new one answers with one category that has no
        // children and no audio, which should produce the empty-data toast.
        server = new ApiServer("{\"cate_list\": [{\"type\": 0, \"_child\": []}], \"audio_list\": []}");
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_music, new PregnantMusicFragment()).commitNow();
        waitFor(() -> ShadowToast.showedToast("没有数据"));
    }
}
