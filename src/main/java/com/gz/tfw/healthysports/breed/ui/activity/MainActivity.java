/*
 * The launcher screen. It inflates activity_main, puts PregnantMusicFragment into fl_music and a
 * RobotsFragment into fl_robot, and offers two click handlers that each start another screen.
 * Permission results are passed on to XPermission so that the requests it made get their answers.
 */
package com.gz.tfw.healthysports.breed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gz.tfw.healthysports.breed.R;
import com.gz.tfw.healthysports.breed.ui.fragment.PregnantMusicFragment;
import com.gz.tfw.healthysports.breed.ui.fragment.RobotsFragment;
import com.youth.xframe.utils.permission.XPermission;

/**
 * The launcher: the music tab above the robot tab, and buttons to the diet book and the
 * prenatal music screen.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores both fragments by itself. Adding them again
        // here would stack a second copy in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_music, new PregnantMusicFragment())
                    .add(R.id.fl_robot, RobotsFragment.newInstance(null, null))
                    .commit();
        }
    }

    public void openDiet(View view) {
        startActivity(new Intent(this, BreedPregnancyDietActivity.class));
    }

    public void openPrenatal(View view) {
        startActivity(new Intent(this, BreedPrenatalEducationActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, requests made through XPermission would not receive their grant
        // results.
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
