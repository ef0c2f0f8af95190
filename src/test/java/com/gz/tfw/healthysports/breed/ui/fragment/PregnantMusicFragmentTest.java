package com.gz.tfw.healthysports.breed.ui.fragment;

import static com.gz.tfw.healthysports.breed.TestSupport.texts;
import static com.gz.tfw.healthysports.breed.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import apistub.ApiServer;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.TestSupport;
import com.gz.tfw.healthysports.breed.player.PlayerList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PregnantMusicFragmentTest {
    @Test
    public void musicTabShowsTabsAndTracksAndOpensATrack() throws Exception {
        ApiServer server = ApiServer.start();
        ActivityController<?> controller = TestSupport.launch();
        FragmentActivity activity = (FragmentActivity) controller.get();
        PregnantMusicFragment music = (PregnantMusicFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_music);
        waitFor(() -> music.musicAdapter != null && music.musicAdapter.getItemCount() == 10);
        assertTrue(texts(music.getView()).containsAll(Arrays.asList("古典胎教", "自然之声", "摇篮曲")));

        music.breedTitleRlv.getChildAt(1).performClick();
        waitFor(() -> music.musicAdapter.getItemCount() == 3 && texts(music.getView()).contains("溪流"));
        music.breedMusicRlv.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("溪流", ((PlayerList) intent.getSerializableExtra("params")).getName());
        controller.destroy();
        server.stop();
    }
}
