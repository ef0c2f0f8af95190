package com.gz.tfw.healthysports.breed.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import apistub.ApiServer;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.TestSupport;
import com.gz.tfw.healthysports.breed.ui.fragment.PregnantMusicFragment;
import com.gz.tfw.healthysports.breed.ui.fragment.RobotsFragment;
import com.gz.tfw.healthysports.breed.ui.fragment.robot.RobotDevicesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsBothTabsAndOpensBothScreens() throws Exception {
        ApiServer server = ApiServer.start();
        ActivityController<?> controller = TestSupport.launch();
        MainActivity activity = (MainActivity) controller.get();
        TestSupport.waitFor(() -> TestSupport.texts(activity.findViewById(R.id.fl_music)).contains("古典胎教"));

        Fragment music = activity.getSupportFragmentManager().findFragmentById(R.id.fl_music);
        assertTrue(music instanceof PregnantMusicFragment && music.isVisible());
        Fragment robot = activity.getSupportFragmentManager().findFragmentById(R.id.fl_robot);
        assertTrue(robot instanceof RobotsFragment && robot.isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.rl_robot_content) instanceof RobotDevicesFragment);

        activity.findViewById(R.id.btn_diet).performClick();
        assertEquals(BreedPregnancyDietActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_prenatal).performClick();
        assertEquals(BreedPrenatalEducationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        server.stop();
    }
}
