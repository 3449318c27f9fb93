package com.mellabex.simpledictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends ScreenTest {
    private RecyclerView list;

    /** Searches dog, cat, dog and bird, then opens History. */
    @Before
    @Override
    public void setUp() {
        super.setUp();
        String[] words = {"dog", "cat", "dog", "bird"};
        for (int i = 0; i < words.length; i++) {
            int searches = i + 1;
            Screens.search(activity, words[i]);
            Screens.waitFor(() -> Screens.history(activity).size() == searches);
        }
        openHistory();
    }

    private void openHistory() {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.historyFragment);
        Screens.waitForScreen(activity, HistoryFragment.class);
        list = activity.findViewById(R.id.history_recycler_view);
        Screens.waitFor(() -> list.getChildCount() == 4);
    }

    @Test
    public void theListShowsEverySearchNewestFirst() {
        assertEquals(List.of("bird", "dog", "cat", "dog"), Screens.texts(list));

        // Back on the search screen, the word it shows again is not recorded a second time.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.searchFragment);
        Screens.waitForScreen(activity, SearchFragment.class);
        openHistory();
        assertEquals(List.of("bird", "dog", "cat", "dog"), Screens.texts(list));
    }

    @Test
    public void aTapSearchesTheWordOnTheSearchScreen() {
        list.getChildAt(2).performClick();
        Screens.waitForMeanings(activity, "cat");
    }

    @Test
    public void aLeftSwipeDeletesThatRow() {
        View removedRow = list.getChildAt(1);
        Screens.swipeLeft(list, 1);
        Screens.waitFor(() -> list.getChildCount() == 3);
        assertEquals(List.of("bird", "cat", "dog"), Screens.texts(list));
        // A tap on the row on its way out is ignored.
        removedRow.performClick();
        assertEquals(HistoryFragment.class, Screens.current(activity).getClass());
    }

    @Test
    public void theDeleteDialogCancelsOrClearsAllHistory() {
        activity.findViewById(R.id.floatingActionButtonHistoryDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete_cancel_textView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, list.getChildCount());

        activity.findViewById(R.id.floatingActionButtonHistoryDelete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.clearHistory_textView).performClick();
        assertEquals("History Cleared", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        Screens.waitFor(() -> list.getChildCount() == 0);
    }
}
