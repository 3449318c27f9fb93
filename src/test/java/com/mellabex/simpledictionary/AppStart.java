package com.mellabex.simpledictionary;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        ActivityController<MainActivity> controller = Screens.start();
        try {
            print(out, "Search screen", controller.get());
            String word = System.getProperty("word", "");
            if (!word.isEmpty()) {
                Screens.search(controller.get(), word);
                print(out, "Search for \"" + word + "\"", controller.get());
            }
            Screens.stop(controller);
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
