package com.mellabex.simpledictionary;

import static org.junit.Assert.assertTrue;

import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SynsetIdCache;
import app.search.SearchDao;
import app.search.SearchResultItem;
import app.search.SearchResultsViewModel;
import app.search.TtsSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

/**
 * Test helpers: start the app, run the main looper while background work (Room, Paging)
 * finishes, play the parts the system plays (search intents, the TTS engine's callback) and read
 * what a screen shows.
 */
public final class Screens {
    /** Starts MainActivity, shown, and lets its first screen settle. */
    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The window manager tells the window that it is on screen, as on a device.
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        waitFor(() -> current(controller.get()) != null && current(controller.get()).getView() != null);
        return controller;
    }

    /** Closes the activity and drops the process-wide state that a new process would not have. */
    public static void stop(ActivityController<MainActivity> controller) {
        controller.pause().stop().destroy();
        reset();
    }

    /** The app's data access object, as the screens reach it. */
    public static SearchDao dao(MainActivity activity) {
        return ((MyApplication) activity.getApplication()).getRepository().dao;
    }

    /** Waits until the navigation host shows that screen with its view. */
    public static void waitForScreen(MainActivity activity, Class<? extends Fragment> screen) {
        waitFor(() -> screen.isInstance(current(activity)) && current(activity).getView() != null);
    }

    /** The fragment that the navigation host shows. */
    public static Fragment current(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void reset() {
        if (MyDatabase.instance != null) {
            MyDatabase.instance.close();
            MyDatabase.instance = null;
        }
        TtsSupport.ttsEnabled = false;
        TtsSupport.emptyResultShown = false;
        SynsetIdCache.wordId = 15000000;
        ShadowTextToSpeech.reset();
    }

    /** The engine reports that it is ready with English, as a device's TTS service does. */
    public static void ttsReady() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        Shadows.shadowOf(TtsSupport.getTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /**
     * Gives the search box the searchable configuration that the system reads from the manifest,
     * so that submitting and picking suggestions start intents as on a device.
     */
    public static SearchView searchBox(MainActivity activity) {
        SearchView searchView = activity.findViewById(R.id.searchView);
        XmlPullParser parser = activity.getResources().getXml(R.xml.searchable);
        searchView.setSearchableInfo(ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, activity), ClassParameter.from(XmlPullParser.class, parser),
                ClassParameter.from(ComponentName.class, activity.getComponentName())));
        return searchView;
    }

    /** Hands the intent that the app started last to MainActivity, as the system does. */
    public static Intent deliverStartedIntent(MainActivity activity) {
        Intent intent = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        activity.onNewIntent(intent);
        return intent;
    }

    /** A search for a dictionary word, as the search box's submit sends it, with its meanings shown. */
    public static RecyclerView search(MainActivity activity, String word) {
        activity.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, word));
        return waitForMeanings(activity, word);
    }

    /**
     * Waits until the search screen lists the meanings of the word; for a word that the dictionary
     * lacks, until it shows the try-again row.
     */
    @SuppressWarnings("unchecked")
    public static RecyclerView waitForMeanings(MainActivity activity, String word) {
        waitForScreen(activity, SearchFragment.class);
        RecyclerView list = activity.findViewById(R.id.search_results_recycler_view);
        int wordId = dao(activity).findWordId(word);
        waitFor(() -> {
            SearchResultItem first = list.getChildCount() == 0 ? null
                    : ((PagingDataAdapter<SearchResultItem, ?>) list.getAdapter()).peek(0);
            return first != null && first.wordId == wordId && (wordId != 0 || first.layoutType == 5);
        });
        return list;
    }

    /** The word ids of the search history, oldest first, as the search screen sees them. */
    public static List<Integer> history(MainActivity activity) {
        Fragment search = current(activity);
        return new ViewModelProvider(search).get(SearchResultsViewModel.class).historyWordIds.getValue();
    }

    /** A left swipe on the row, through the ItemTouchHelper that the screen attached. */
    public static void swipeLeft(RecyclerView list, int position) {
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
