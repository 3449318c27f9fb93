package com.mellabex.simpledictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.search.AppGlobals;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheSearchScreenWithToolbarAndBottomBar() {
        ActivityController<MainActivity> controller = Screens.start();
        MainActivity activity = controller.get();
        assertEquals(R.id.searchFragment, AppGlobals.getNavController().getCurrentDestination().getId());
        assertNotNull(activity.getSupportActionBar());
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        assertEquals(3, bar.getMenu().size());
        assertEquals(R.id.searchFragment, bar.getSelectedItemId());
        Screens.stop(controller);
    }
}
