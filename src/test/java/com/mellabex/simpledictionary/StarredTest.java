/*
 * Covers the starred list, swipe removal with undo, the flash-card dialog and screen, and CSV
 * export. Stars are inserted straight into the DAO, and the expected rows are built from the same
 * DAO lookups. After a start, the flash cards are read from the activity's searchViewModel. With
 * under fifty stars, the dialog proposes all of them; with fifty or more, it proposes 50 and asks
 * for newest or random.
 */
package com.mellabex.simpledictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.AppGlobals;
import app.search.FlashCardItem;
import app.search.StarItem;
import app.search.StarredResultItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StarredTest extends ScreenTest {
    /** Stars the word's meaning of that sense number, as its star on the search screen does. */
    private StarredResultItem star(String word, int sense) {
        int wordId = dao.findWordId(word);
        // Sense is an index into the word's synset ids, so that word must have more than sense
        // meanings.
        int synsetId = dao.getSynsetIds(wordId).get(sense);
        dao.insertStar(new StarItem(wordId, synsetId));
        // The pair the starred list shows: the word and that meaning's definition.
        return new StarredResultItem(word, dao.getMeaning(synsetId).definition);
    }

    /** Stars that many meanings of frequent words; returns them oldest first. */
    private List<StarredResultItem> starMany(int count) {
        List<StarredResultItem> stars = new ArrayList<>();
        for (String word : new String[] {"light", "close", "run"}) {
            // Takes up to 25 senses per word until count is reached. For 12 that is light 0 to 11;
            // for 60 it is light 0 to 24, close 0 to 24 and run 0 to 9.
            for (int sense = 0; sense < 25 && stars.size() < count; sense++) {
                stars.add(star(word, sense));
            }
        }
        return stars;
    }

    private RecyclerView openStarred() {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.starredFragment);
        Screens.waitForScreen(activity, StarredFragment.class);
        return activity.findViewById(R.id.starred_recyclerView);
    }

    private Dialog openFlashCardDialog() {
        activity.findViewById(R.id.flashCard_floatingActionButton).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private List<FlashCardItem> start(Dialog dialog) {
        dialog.findViewById(R.id.startButton_textView).performClick();
        // Idles the looper once, so the click's navigation and card setup run.
        Screens.waitFor(() -> true);
        // The activity's SearchViewModel carries the cards to the flash-card screen.
        return activity.searchViewModel.flashCards;
    }

    private static List<String> words(List<FlashCardItem> cards) {
        List<String> words = new ArrayList<>();
        for (FlashCardItem card : cards) {
            // Joined as "word|definition", so the cards compare with stars as strings, and sorting
            // gives a stable order.
            words.add(card.word + "|" + card.definition);
        }
        return words;
    }

    private static List<String> wordsOf(List<StarredResultItem> stars) {
        List<String> words = new ArrayList<>();
        for (StarredResultItem star : stars) {
            words.add(star.word + "|" + star.meaning);
        }
        return words;
    }

    @Test
    public void theListShowsStarsNewestFirstAndATapSearchesTheWord() {
        StarredResultItem dog = star("dog", 0);
        StarredResultItem cat = star("cat", 0);
        RecyclerView list = openStarred();
        // Rows are bound later on the looper, so the test waits for both.
        Screens.waitFor(() -> list.getChildCount() == 2);
        // Newest first: cat, starred after dog, comes first. Each row gives its word and then its
        // meaning.
        assertEquals(List.of("cat", cat.meaning, "dog", dog.meaning), Screens.texts(list));

        // The second row is dog, and tapping it opens the search screen with dog's meanings.
        list.getChildAt(1).performClick();
        Screens.waitForMeanings(activity, "dog");
    }

    @Test
    public void aLeftSwipeRemovesAStarAndUndoPutsTheSameOneBack() {
        star("dog", 0);
        star("cat", 0);
        star("bird", 0);
        RecyclerView list = openStarred();
        Screens.waitFor(() -> list.getChildCount() == 3);
        // Position 1 of the newest-first list bird, cat, dog is cat's star.
        int id = dao.getIndexAtPosition(1);
        // Kept so the star that undo restores can be compared to it.
        StarItem removed = dao.getStarItem(id);

        // Taken before the swipe, so the tap below hits the row that is being removed.
        View removedRow = list.getChildAt(1);
        Screens.swipeLeft(list, 1);
        Screens.waitFor(() -> list.getChildCount() == 2);
        // A tap on the row on its way out is ignored.
        removedRow.performClick();
        assertEquals(StarredFragment.class, Screens.current(activity).getClass());
        // Each row yields a word and then a meaning, so indexes 0 and 2 are the two remaining
        // words.
        assertEquals(List.of("bird", "dog"), List.of(Screens.texts(list).get(0), Screens.texts(list).get(2)));
        // The swipe deletes the star from the table, not only from the list.
        assertNull(dao.getStarItem(id));
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("word removed", snackbar.getText().toString());

        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals("action undone", ShadowToast.getTextOfLatestToast());
        // Undo brings back an equal star under the same id.
        assertEquals(removed, dao.getStarItem(id));
        Screens.waitFor(() -> list.getChildCount() == 3);
        // Index 2 is the second row's word, so cat is back between bird and dog.
        assertEquals("cat", Screens.texts(list).get(2));
    }

    @Test
    public void withoutStarsTheFlashCardDialogOnlySaysSo() {
        openStarred();
        Dialog dialog = openFlashCardDialog();
        assertEquals(activity.getString(R.string.flash_card_star_cout_text_if_no_starred),
                ((TextView) dialog.findViewById(R.id.noOfCardstextView)).getText().toString());
        // With nothing to practise, the number field and the newest/random choice are both hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.flashCard_editTextNumber).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.flashcard_radio_group).getVisibility());
        TextView ok = dialog.findViewById(R.id.startButton_textView);
        assertEquals("ok", ok.getText().toString());
        // Here the button only closes the dialog.
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void underFiftyStarsTheDialogProposesAllAndChecksTheNumber() {
        List<StarredResultItem> stars = starMany(12);
        openStarred();
        Dialog dialog = openFlashCardDialog();
        EditText number = dialog.findViewById(R.id.flashCard_editTextNumber);
        // Under fifty stars, the proposed count is all of them.
        assertEquals("12", number.getText().toString());
        // The newest/random choice is hidden while the count covers every star.
        assertEquals(View.GONE, dialog.findViewById(R.id.flashcard_radio_group).getVisibility());

        number.setText("0");
        dialog.findViewById(R.id.startButton_textView).performClick();
        // Zero counts as an empty choice.
        assertEquals(activity.getString(R.string.number_of_cards_empty), ShadowToast.getTextOfLatestToast());
        number.setText("13");
        dialog.findViewById(R.id.startButton_textView).performClick();
        // 13 is more than the 12 stars.
        assertEquals(activity.getString(R.string.number_of_cards_too_large), ShadowToast.getTextOfLatestToast());
        number.setText("5");
        // A count of 5 picks a subset, so the user must choose between newest and random.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.flashcard_radio_group).getVisibility());
        dialog.findViewById(R.id.startButton_textView).performClick();
        assertEquals(activity.getString(R.string.flash_card_radio_button_not_selected), ShadowToast.getTextOfLatestToast());
        // Without a choice, the dialog stays open after the toast.
        assertTrue(dialog.isShowing());

        number.setText("12");
        List<FlashCardItem> cards = start(dialog);
        assertFalse(dialog.isShowing());
        List<String> all = words(cards);
        // Sorting both lists in natural order makes the comparison ignore the order of the cards.
        all.sort(null);
        List<String> starred = wordsOf(stars);
        starred.sort(null);
        assertEquals(starred, all);
        Screens.waitForScreen(activity, FlashCardFragment.class);
    }

    @Test
    public void fromFiftyStarsTheDialogProposesFiftyNewestOrRandom() {
        List<StarredResultItem> stars = starMany(60);
        openStarred();
        Dialog dialog = openFlashCardDialog();
        // At 60 stars, the dialog proposes 50.
        assertEquals("50", ((EditText) dialog.findViewById(R.id.flashCard_editTextNumber)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.flashcard_radio_group).getVisibility());
        ((RadioButton) dialog.findViewById(R.id.newest_flashcard_radio_button)).setChecked(true);
        List<FlashCardItem> newest = start(dialog);
        // starMany returns oldest first, so indexes 10 to 59 are the 50 newest stars.
        List<String> expected = wordsOf(stars.subList(10, 60));
        List<String> actual = words(newest);
        expected.sort(null);
        actual.sort(null);
        assertEquals(expected, actual);

        // Going back to the starred screen, so the dialog can be used again.
        activity.onBackPressed();
        Screens.waitForScreen(activity, StarredFragment.class);
        dialog = openFlashCardDialog();
        ((EditText) dialog.findViewById(R.id.flashCard_editTextNumber)).setText("7");
        ((RadioButton) dialog.findViewById(R.id.random_flashcard_radio_button)).setChecked(true);
        List<FlashCardItem> random = start(dialog);
        assertEquals(7, random.size());
        // Random cards are drawn only from the starred meanings.
        assertTrue(wordsOf(stars).containsAll(words(random)));
    }

    @Test
    public void flashCardsOpenReadAloudAndGoBack() {
        star("dog", 0);
        openStarred();
        start(openFlashCardDialog());
        Screens.waitForScreen(activity, FlashCardFragment.class);
        String key = activity.getString(R.string.first_time_flash_card_use_key);
        // The first flash-card use is saved as a nonzero time value.
        long firstUse = AppGlobals.sharedPref.getLong(key, 0);
        assertNotEquals(0, firstUse);

        RecyclerView cards = activity.findViewById(R.id.flashCardRecyclerView);
        Screens.waitFor(() -> cards.getChildCount() == 1);
        // One card per page: each card is as wide as the list, which snaps to whole cards.
        assertTrue(cards.getOnFlingListener() instanceof androidx.recyclerview.widget.PagerSnapHelper);
        // The card is as wide as the list, so one card fills the page.
        assertEquals(cards.getWidth(), cards.getChildAt(0).getWidth());
        TextView definition = cards.getChildAt(0).findViewById(R.id.flashCardItem_defenition_textView);
        // The definition stays hidden until the card is tapped.
        assertEquals(View.GONE, definition.getVisibility());

        View readAloud = activity.findViewById(R.id.flashCard_readAloud_floatingActionButton);
        readAloud.performClick();
        assertEquals("TTS not  initialized", ShadowToast.getTextOfLatestToast());
        Screens.ttsReady();
        readAloud.performClick();
        assertEquals("dog", Shadows.shadowOf(app.search.TtsSupport.getTts()).getLastSpokenText());
        readAloud.performLongClick();
        // A long press on a closed card gives only a hint toast.
        assertEquals("Open card to read definition aloud", ShadowToast.getTextOfLatestToast());

        // Tapping the card opens it and shows the definition.
        cards.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, definition.getVisibility());
        readAloud.performLongClick();
        // An open card speaks the word, ". \n" and then the definition.
        assertEquals("dog. \n" + definition.getText(), Shadows.shadowOf(app.search.TtsSupport.getTts()).getLastSpokenText());

        activity.findViewById(R.id.backButton).performClick();
        Screens.waitForScreen(activity, StarredFragment.class);
        start(openFlashCardDialog());
        // A second start leaves the first-use time unchanged.
        assertEquals(firstUse, AppGlobals.sharedPref.getLong(key, 0));
    }

    @Test
    public void exportBuildsTheCsvAndMainActivityWritesItToThePickedDocument() throws Exception {
        StarredResultItem chair = star("chair", 0);
        StarredResultItem cat = star("cat", 0);
        openStarred();
        activity.findViewById(R.id.export_floatingActionButton).performClick();
        // The export dialog's OK leads to the system's document picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.export_ok_button_textView).performClick();

        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        // Request code 1 is the one the activity's result handling sees for this picker.
        assertEquals(1, picker.requestCode);
        // Chair's meaning holds a comma: quoted, it stays one field.
        assertTrue(chair.meaning.contains(","));
        // A header line, then one line per star, with cat, starred last, listed first.
        String csv = "Word,Meaning - Simple Dictionary for Android\n\"cat\",\"" + cat.meaning + "\"\n\"chair\",\"" + chair.meaning + "\"";
        // The CSV is built before any document is picked and kept in searchViewModel.exportCsv.
        assertEquals(csv, activity.searchViewModel.exportCsv);

        File file = File.createTempFile("export", ".csv");
        // Plays the picker returning a file URI. MainActivity then writes the kept CSV into that
        // file.
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The file must hold exactly the CSV, as UTF-8.
        assertEquals(csv, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
