/*
 * Drives the search screen under Robolectric through the Screens helpers. A query reaches
 * MainActivity as an ACTION_SEARCH or ACTION_VIEW intent, and the paged result list is read back
 * through its PagingDataAdapter. Side effects are checked in the DAO, shared preferences, toasts,
 * dialogs and the shadowed TextToSpeech. Every wait goes through Screens.waitFor, which idles the
 * main looper, because Room and Paging finish their work later. Row types are plain numbers: 1 to
 * 4 are meanings, 0 is the swipe hint, 5 is the try-again row, 6 is an ad row and 7 closes the
 * last page.
 */
package com.mellabex.simpledictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.search.AppGlobals;
import app.search.SearchResultItem;
import app.search.StarItem;
import app.search.TtsSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class SearchScreenTest extends ScreenTest {
    /**
     * Looked up on each call rather than kept in a field, so every check reads the view the
     * activity holds at that moment.
     */
    private RecyclerView list() {
        return activity.findViewById(R.id.search_results_recycler_view);
    }

    @SuppressWarnings("unchecked")
    private List<SearchResultItem> items() {
        // The snapshot holds only the items Paging has loaded so far, so a test that needs the
        // whole result calls loadAll first.
        return ((PagingDataAdapter<SearchResultItem, ?>) list().getAdapter()).snapshot().getItems();
    }

    /** Waits until every meaning of the searched word is loaded (the last page ends with a row of type 7). */
    private void loadAll() {
        Screens.waitFor(() -> {
            // Scrolling to the last adapter position makes Paging ask for the next page. Each pass
            // of waitFor can then append one more page, until the type-7 row shows up.
            list().scrollToPosition(list().getAdapter().getItemCount() - 1);
            // The isEmpty check comes first so that get(size - 1) is never called on an empty
            // snapshot.
            return !items().isEmpty() && items().get(items().size() - 1).layoutType == 7;
        });
    }

    private void pressReadAloud() {
        activity.findViewById(R.id.floatingActionButton2).performClick();
        // A condition that is already true makes waitFor idle the main looper once for 20 ms, so
        // work posted by the click runs before the caller asserts.
        Screens.waitFor(() -> true);
    }

    private String longPressReadAloud() {
        activity.findViewById(R.id.floatingActionButton2).performLongClick();
        // Read right after the click without idling the looper, so this sees only text spoken
        // during the long click itself.
        return Shadows.shadowOf(TtsSupport.getTts()).getLastSpokenText();
    }

    @Test
    public void typedSearchListsTheMeaningsByPartOfSpeechInFourRowTypesAndRecordsIt() {
        SearchView box = Screens.searchBox(activity);
        // Passing true submits the query. Because Screens.searchBox gave the box its searchable
        // configuration, the SearchView starts an intent rather than calling the activity, and
        // deliverStartedIntent has to hand that intent over.
        box.setQuery("broadside", true);
        assertEquals(Intent.ACTION_SEARCH, Screens.deliverStartedIntent(activity).getAction());
        loadAll();

        List<Integer> types = new ArrayList<>();
        List<String> parts = new ArrayList<>();
        for (SearchResultItem item : items()) {
            // Keeping only types up to 4 drops the hint, try-again, ad and end rows, leaving one
            // entry per meaning.
            if (item.layoutType <= 4) {
                types.add(item.layoutType);
                parts.add(item.meaningItem.pos);
            }
        }
        // "broadside" has eight meanings here, spread over all four meaning row types.
        assertEquals(8, types.size());
        assertTrue(types.containsAll(List.of(1, 2, 3, 4)));
        // Nouns, verbs, adjectives, adverbs, then adjective satellites.
        List<String> ranked = new ArrayList<>(parts);
        // Each part-of-speech letter sorts by its index in "nvars": n=0, v=1, a=2, r=3, s=4. The
        // sort is stable, so it leaves an already-grouped list unchanged, and equality with the
        // original proves the grouping. Example: [n, v, r, s] stays as it is, while [v, n] would
        // become [n, v].
        ranked.sort(java.util.Comparator.comparing("nvars"::indexOf));
        assertEquals(ranked, parts);
        assertTrue(parts.containsAll(List.of("n", "v", "r", "s")));

        View first = list().getChildAt(0);
        // On screen the row spells out the part of speech in full, "noun", while the item holds
        // only the letter "n".
        assertEquals("noun", ((TextView) first.findViewById(R.id.pos_textView)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.definition_textView)).getText().length() > 0);
        // Screens.texts collects only shown TextViews, so the other spelled-out parts of speech
        // must be on laid-out rows. The tall screen qualifier gives room for them.
        assertTrue(Screens.texts(list()).containsAll(List.of("verb", "adverb", "adjective")));

        int wordId = dao.findWordId("broadside");
        // The search is recorded in the history as its newest entry.
        assertEquals(wordId, wordIdInHistory());
    }

    /** The newest word id of the search history, once there is one. */
    private int wordIdInHistory() {
        // The history LiveData is null until its first value arrives, so it is checked for null
        // before it is checked for emptiness.
        Screens.waitFor(() -> Screens.history(activity) != null && !Screens.history(activity).isEmpty());
        List<Integer> ids = Screens.history(activity);
        // History is kept oldest first, so the newest id is the last element.
        return ids.get(ids.size() - 1);
    }

    @Test
    public void anUnknownWordOrAnEmptyBoxShowsTheSwipeHintThenTheTryAgainRow() {
        // The app starts with an empty box: the swipe hint.
        assertEquals(0, list().getAdapter().getItemViewType(0));
        // A word the dictionary lacks, sent the way the search box's submit sends it.
        activity.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "qwertyuiop"));
        Screens.waitFor(() -> list().getAdapter().getItemViewType(0) == 5);
        // The try-again row is the only row; no meanings or ad rows follow it.
        assertEquals(1, list().getAdapter().getItemCount());
        // A second unknown word takes the list back to the swipe-hint row rather than showing
        // another try-again row.
        activity.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "zzzzzz"));
        Screens.waitFor(() -> list().getAdapter().getItemViewType(0) == 0);
        assertEquals(0, dao.getHistoryItemAt(0));
    }

    @Test
    public void adRowsShowTheAdStandInView() {
        Screens.search(activity, "dog");
        loadAll();
        // The last row, which closes the results, carries an ad view.
        SearchResultItem last = items().get(items().size() - 1);
        assertNotNull(last.adView);
        for (int i = 0; i < items().size(); i++) {
            SearchResultItem item = items().get(i);
            if (item.layoutType == 6) {
                assertNotNull(item.adView);
                list().scrollToPosition(i);
                // An ad view gets a parent only once its row is bound, so the test scrolls to the
                // row and waits for the attachment.
                Screens.waitFor(() -> item.adView.getParent() != null);
                // texts skips views that are not shown, so finding "Ad" proves the view is
                // displayed.
                assertTrue(Screens.texts(item.adView).contains("Ad"));
            }
        }
        // The last row's ad view is registered in the process-wide AppGlobals.adViews.
        assertTrue(AppGlobals.adViews.contains(last.adView));
    }

    @Test
    public void theStarOfAMeaningStarsAndUnstarsIt() {
        RecyclerView list = Screens.search(activity, "dog");
        int dogId = dao.findWordId("dog");
        int synsetId = items().get(0).meaningItem.synsetId;
        List<StarItem> stars = new ArrayList<>();
        // observeForever needs no lifecycle owner. The lambda mirrors the latest star list into
        // stars each time the table changes, and delivery happens on the main looper that waitFor
        // idles.
        dao.getStarItems().observeForever(value -> {
            stars.clear();
            stars.addAll(value);
        });

        ImageView star = list.getChildAt(0).findViewById(R.id.star_imageView);
        // The star on the first meaning row, which belongs to dog's first synset.
        star.performClick();
        assertEquals("Added to Starred", ShadowToast.getTextOfLatestToast());
        // Exactly one star, pairing dog's word id with that meaning's synset id.
        Screens.waitFor(() -> stars.equals(List.of(new StarItem(dogId, synsetId))));
        // The row's icon turns yellow only after the new star reaches the row, so this is awaited
        // rather than asserted at once.
        Screens.waitFor(() -> starDrawable(list) == R.drawable.ic_baseline_star_24_yellow);

        ((ImageView) list.getChildAt(0).findViewById(R.id.star_imageView)).performClick();
        assertEquals("Removed from Starred", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(stars::isEmpty);
        Screens.waitFor(() -> starDrawable(list) == R.drawable.ic_baseline_star_24_grey);
    }

    private static int starDrawable(RecyclerView list) {
        ImageView star = list.getChildAt(0).findViewById(R.id.star_imageView);
        // getCreatedFromResId returns the drawable resource the image was inflated from, so the
        // icon is compared by resource id and not by pixels.
        return Shadows.shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readAloudShowsItsHintOnceThenSpeaksOrStopsTheBox() {
        // The first press only shows a one-time hint dialog and does nothing else.
        pressReadAloud();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("Read Aloud Button", ((TextView) hint.findViewById(R.id.custom_miss_dialoge_title_textView)).getText());
        // The hint's OK control closes the dialog.
        hint.findViewById(R.id.custome_miss_dialoge_ok_textView).performClick();
        assertFalse(hint.isShowing());

        // With the hint already seen, a press before the engine is ready only shows a toast.
        pressReadAloud();
        assertEquals("TTS not  initialized", ShadowToast.getTextOfLatestToast());

        // Plays the engine's successful init with English available, after which presses can
        // speak.
        Screens.ttsReady();
        pressReadAloud();
        // With an empty search box, a press shows a toast instead of speaking.
        assertEquals(activity.getString(R.string.empty_searchbox_tts_toast), ShadowToast.getTextOfLatestToast());

        Screens.search(activity, "dog");
        pressReadAloud();
        assertEquals("dog", Shadows.shadowOf(TtsSupport.getTts()).getLastSpokenText());

        // A one-element array, because the anonymous class can capture only effectively final
        // locals, and its element can still be set.
        boolean[] stopped = {false};
        // Swaps the static engine for one that always reports speaking, so the next press must
        // call stop() instead of speak().
        TtsSupport.mTts = new TextToSpeech(activity, status -> { }) {
            @Override
            public boolean isSpeaking() {
                return true;
            }

            @Override
            public int stop() {
                stopped[0] = true;
                return SUCCESS;
            }
        };
        pressReadAloud();
        assertTrue(stopped[0]);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aLongPressSpeaksWhatTheSavedModeSays() {
        Screens.search(activity, "dog");
        String first = items().get(0).meaningItem.definition;
        String second = items().get(1).meaningItem.definition;
        // A long press before the engine is ready gives the same toast as a short press.
        assertEquals("TTS not  initialized", longPressToast());

        Screens.ttsReady();
        String key = activity.getString(R.string.search_tts_long_press_key);
        // commit writes synchronously, so the next long press already reads the new mode.
        AppGlobals.sharedPref.edit().putInt(key, 0).commit();
        assertEquals("dog." + first, longPressReadAloud());
        AppGlobals.sharedPref.edit().putInt(key, 1).commit();
        String visible = longPressReadAloud();
        // Mode 1 joins the word and the visible meanings with ". ", for example "dog." + first +
        // ". " + second + ". " and so on.
        assertTrue(visible.startsWith("dog." + first + ". " + second + ". "));
        // No row adds the text "null" to the spoken string.
        assertFalse(visible.contains("null"));
        AppGlobals.sharedPref.edit().putInt(key, 2).commit();
        // Mode 2 speaks only the first meaning, without the word.
        assertEquals(first, longPressReadAloud());
        AppGlobals.sharedPref.edit().putInt(key, 3).commit();
        // Mode 3 is mode 1 without its prefix: substring(4) drops the four characters of "dog."
        // and leaves first + ". " + second + ". " and so on.
        assertEquals(visible.substring("dog.".length()), longPressReadAloud());

        // Scrolled away from the top, modes 0 and 2 fall back to the first meaning's text.
        list().scrollToPosition(8);
        // Scrolling is asynchronous, so the test waits until the first visible row is no longer
        // row 0.
        Screens.waitFor(() -> ((androidx.recyclerview.widget.LinearLayoutManager) list().getLayoutManager())
                .findFirstVisibleItemPosition() != 0);
        AppGlobals.sharedPref.edit().putInt(key, 0).commit();
        // Once scrolled, mode 0 gives "dog. " + first, with a space after the period, while at the
        // top it gave "dog." + first with no space.
        assertEquals("dog. " + first, longPressReadAloud());
    }

    private String longPressToast() {
        activity.findViewById(R.id.floatingActionButton2).performLongClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theRandomButtonExplainsItselfOnceThenSearchesAWordNotInHistory() {
        Screens.searchBox(activity);
        // The first press of the random button only explains itself in a dialog.
        activity.findViewById(R.id.floatingActionButton1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_textView5).performClick();
        assertFalse(dialog.isShowing());
        // The stored flag would default to true, so reading false proves the dialog wrote it.
        assertFalse(AppGlobals.sharedPref.getBoolean(activity.getString(R.string.random_shuffle_preference_key), true));

        // The second press skips the dialog and starts a search intent for a word.
        activity.findViewById(R.id.floatingActionButton1).performClick();
        Intent search = Screens.deliverStartedIntent(activity);
        String word = search.getStringExtra(android.app.SearchManager.QUERY);
        assertNotNull(word);
        // The random word is recorded as the newest history entry, just like a typed search.
        assertEquals(dao.findWordId(word), wordIdInHistory());
    }

    @Test
    public void closeAndSwipeDownEmptyTheBoxAndTheListAndShowTheKeyboard() {
        SearchView box = activity.findViewById(R.id.searchView);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        Screens.search(activity, "dog");
        // A search closes the keyboard.
        assertFalse(Shadows.shadowOf(keyboard).isSoftInputVisible());
        // The close button's id is platform-internal and not in android.R, so it is looked up by
        // name.
        int closeId = activity.getResources().getIdentifier("android:id/search_close_btn", null, null);
        box.findViewById(closeId).performClick();
        // Closing clears the list back to the single swipe-hint row.
        Screens.waitFor(() -> list().getAdapter().getItemViewType(0) == 0);
        assertEquals("", box.getQuery().toString());
        assertEquals(1, list().getAdapter().getItemCount());
        // The keyboard reopens so the user can type a new word.
        assertTrue(Shadows.shadowOf(keyboard).isSoftInputVisible());

        Screens.search(activity, "dog");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.search_swipe_refresh_layout);
        // SwipeRefreshLayout has no getter for its listener, so it is read from the mListener
        // field. Calling onRefresh stands for a pull-down without any touch events.
        SwipeRefreshLayout.OnRefreshListener onRefresh = ReflectionHelpers.getField(swipe, "mListener");
        onRefresh.onRefresh();
        Screens.waitFor(() -> list().getAdapter().getItemViewType(0) == 0);
        assertEquals("", box.getQuery().toString());
        // The refresh spinner is turned off once the box and the list are emptied.
        assertFalse(swipe.isRefreshing());
        assertTrue(Shadows.shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void suggestionsOfferWordsStartingWithTheTextAndPickingOneSearchesIt() {
        SearchView box = Screens.searchBox(activity);
        // Runs the suggestion query directly on the test thread, with "do" as the typed text.
        Cursor suggestions = box.getSuggestionsAdapter().runQueryOnBackgroundThread("do");
        assertEquals(15, suggestions.getCount());
        while (suggestions.moveToNext()) {
            assertTrue(suggestions.getString(suggestions.getColumnIndexOrThrow("suggest_text_1")).startsWith("do"));
        }
        // Hands the cursor to the adapter, so the item click below reads its row from these
        // suggestions.
        box.getSuggestionsAdapter().changeCursor(suggestions);
        int textId = activity.getResources().getIdentifier("android:id/search_src_text", null, null);
        AutoCompleteTextView text = box.findViewById(textId);
        // Position 3 picks the fourth suggestion; only the position is passed, the parent and view
        // are null.
        text.getOnItemClickListener().onItemClick(null, null, 3, 0);
        Intent picked = Screens.deliverStartedIntent(activity);
        // Picking a suggestion sends ACTION_VIEW with the word as the data, unlike a submit, which
        // sends ACTION_SEARCH.
        assertEquals(Intent.ACTION_VIEW, picked.getAction());
        Screens.waitFor(() -> list().getChildCount() > 0 && list().getAdapter().getItemViewType(0) != 0);
        // The search box is filled with the picked word, the same string as the intent's data.
        assertEquals(picked.getDataString(), box.getQuery().toString());
    }
}
