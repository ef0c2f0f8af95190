/*
 * Runs the prenatal education screen under Robolectric against a local ApiServer. The tests cover
 * the tabs, paging on scroll, the category chosen by the "params" extra, the error view with
 * retry, and the empty-data toasts. Each test opens the screen through open, and the After method
 * stops the server.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import static com.gz.tfw.healthysports.breed.TestSupport.texts;
import static com.gz.tfw.healthysports.breed.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import apistub.ApiServer;

import com.gz.tfw.healthysports.breed.app.BaseApplication;
import com.gz.tfw.healthysports.breed.player.PlayerList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreedPrenatalEducationActivityTest {
    private ApiServer server;
    private BreedPrenatalEducationActivity activity;

    private void open(String data, String params) throws Exception {
        // With null data the server comes from ApiServer.start(); with a string, the server is
        // built from that JSON.
        server = data == null ? ApiServer.start() : new ApiServer(data);
        Intent intent = new Intent().putExtra("params", params);
        activity = Robolectric.buildActivity(BreedPrenatalEducationActivity.class, intent).setup().get();
    }

    private int tracks() {
        // No adapter yet counts as zero tracks, so waitFor can poll before the first response
        // arrives.
        return activity.breedMusicRlv.getAdapter() == null ? 0 : activity.breedMusicRlv.getAdapter().getItemCount();
    }

    private boolean shows(String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tabsPagesAndTrackPage() throws Exception {
        open(null, null);
        // The first category's first page holds 10 tracks, and the same 10 are stored in the
        // shared SleepMusicService.
        waitFor(() -> tracks() == 10);
        assertTrue(shows("胎教音乐") && shows("摇篮曲") && activity.breedTitleRlv.getChildAt(0).isSelected());
        assertEquals(10, BaseApplication.mSleepMusicService.getPlayerList().size());

        // scrolling to the end loads page 2 of 2, then nothing more
        activity.breedMusicRlv.scrollToPosition(9);
        // Reaching the last row requests page 2, which adds 3 tracks: 10 + 3 = 13.
        waitFor(() -> tracks() == 13);
        activity.breedMusicRlv.scrollToPosition(12);
        waitFor(() -> shows("安妮的仙境"));
        // The sleep and the extra idle give time for any further page request to land; the count
        // has to stay at 13 because page 2 was the last.
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(tracks() == 13 && shows("安妮的仙境"));

        activity.breedTitleRlv.getChildAt(1).performClick();
        // Choosing the second tab replaces the list with that category's 3 tracks and moves the
        // highlight to the tab.
        waitFor(() -> tracks() == 3 && shows("溪流"));
        assertTrue(activity.breedTitleRlv.getChildAt(1).isSelected() && !activity.breedTitleRlv.getChildAt(0).isSelected());

        activity.breedMusicRlv.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The third row's track arrives whole as a Serializable PlayerList, and the track page
        // shows its name as the title.
        assertEquals("海浪", ((PlayerList) intent.getSerializableExtra("params")).getName());
        SleepModitationActivity track = Robolectric.buildActivity(SleepModitationActivity.class, intent).setup().get();
        assertTrue(texts(track.getWindow().getDecorView()).contains("海浪"));
    }

    @Test
    public void categoryFromParamsIsSelected() throws Exception {
        // A "params" value of "12" selects the second tab when the screen opens; that tab holds 3
        // tracks.
        open(null, "12");
        waitFor(() -> tracks() == 3);
        assertTrue(activity.breedTitleRlv.getChildAt(1).isSelected() && shows("鸟鸣"));
        activity.breedTitleRlv.getChildAt(0).performClick();
        waitFor(() -> tracks() == 10 && shows("摇篮曲"));
    }

    @Test
    public void failedRequestShowsErrorViewAndRetryLoads() throws Exception {
        open(null, null);
        waitFor(() -> tracks() == 10);
        String url = System.getProperty("api.example.url");
        System.setProperty("api.example.url", "http://127.0.0.1:9");
        activity.breedTitleRlv.getChildAt(1).performClick();
        waitFor(() -> shows("加载失败，点击重试"));
        System.setProperty("api.example.url", url);
        // The URL is restored before this line so that the retry succeeds; child 2 of the loading
        // view is the view the retry tap goes to.
        activity.xLoadingView.getChildAt(2).performClick();
        waitFor(() -> shows("溪流") && !shows("加载失败，点击重试"));
    }

    @Test
    public void noCategoriesOrEmptyFirstGroupToastNoData() throws Exception {
        // Empty category and audio lists show the empty view and a no-data toast.
        open("{\"cate_list\": [], \"audio_list\": []}", null);
        waitFor(() -> shows("暂无数据"));
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        // Stopped here because open replaces server, and the After method stops only the last one.
        server.stop();
        // A category whose first group is empty gives no list but raises a second toast; the count
        // of 2 includes the toast from the first open.
        open("{\"cate_list\": [{\"type\": 0, \"_child\": []}], \"audio_list\": []}", null);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
    }
}
