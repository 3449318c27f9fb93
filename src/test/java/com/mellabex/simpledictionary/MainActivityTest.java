package com.mellabex.simpledictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import androidx.test.core.app.ActivityScenario;

import app.search.AppGlobals;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheSearchScreenWithToolbarAndBottomBar() {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            scenario.onActivity(activity -> {
                assertEquals(R.id.searchFragment, AppGlobals.getNavController().getCurrentDestination().getId());
                assertNotNull(activity.getSupportActionBar());
                BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
                assertEquals(3, bar.getMenu().size());
                assertEquals(R.id.searchFragment, bar.getSelectedItemId());
            });
        }
    }
}
