/*
 * Runs the diet screen under Robolectric. It checks that the grid shows the title and four item
 * names in order, that a tap opens the picture page with that item's URL, and that the picture
 * finally loads.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import static com.gz.tfw.healthysports.breed.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gz.tfw.healthysports.breed.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BreedPregnancyDietActivityTest {
    @Test
    public void gridShowsTheAssetAndATapOpensThePicture() throws Exception {
        BreedPregnancyDietActivity activity = Robolectric.setupActivity(BreedPregnancyDietActivity.class);
        // The first entry is the title bar's text; the item names follow in grid order.
        assertEquals(Arrays.asList("孕期营养宝典", "牛奶", "鱼肉", "绿叶蔬菜", "水果"), texts(activity.getWindow().getDecorView()));

        // Child 1 is the second cell, and its URL has to reach the next screen under "params".
        activity.breedMusicRlv.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/diet_fish.png", intent.getStringExtra("params"));
        PictureDetailsActivity picture = Robolectric.buildActivity(PictureDetailsActivity.class, intent).setup().get();
        // Glide loads off the main thread, so the test idles the looper until the drawable is set
        // and fails after 10 s.
        TestSupport.waitFor(() -> picture.pictureIv.getDrawable() != null);
    }
}
