package com.mellabex.simpledictionary;

import android.app.SearchManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (see README): runs MainActivity under Robolectric on a tall screen and prints
 * the texts that the search screen shows; with -Dword=..., also what a search for it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AppStart {
    @Test
    public void start() {
        PrintStream out = System.out;
        // Paging's JVM logger prints every page event to System.out.
        System.setOut(new PrintStream(OutputStream.nullOutputStream()));
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            Screens.waitFor(() -> true);
            scenario.onActivity(activity -> print(out, "Search screen", activity));
            String word = System.getProperty("word", "");
            if (!word.isEmpty()) {
                Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, word);
                scenario.onActivity(activity -> activity.onNewIntent(search));
                scenario.onActivity(activity -> {
                    RecyclerView list = activity.findViewById(R.id.search_results_recycler_view);
                    // The empty box shows the swipe hint (row type 0); the search replaces it.
                    Screens.waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemViewType(0) != 0);
                    print(out, "Search for \"" + word + "\"", activity);
                });
            }
        } finally {
            System.setOut(out);
        }
    }

    private static void print(PrintStream out, String title, MainActivity activity) {
        out.println("== " + title);
        for (String text : Screens.texts(activity.getWindow().getDecorView())) {
            out.println(text);
        }
    }
}
