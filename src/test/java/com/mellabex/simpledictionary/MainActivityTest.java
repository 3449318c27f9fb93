package com.mellabex.simpledictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import app.search.AppGlobals;
import app.search.TtsInitListener;
import app.search.TtsSupport;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void theSavedThemeSetsTheNightMode() {
        MyApplication application = ApplicationProvider.getApplicationContext();
        SharedPreferences preferences = application.getSharedPreferences(
                application.getString(R.string.whole_app_shared_preference), 0);
        String key = application.getString(R.string.theme_option_key);
        int[][] themes = {{2, AppCompatDelegate.MODE_NIGHT_NO}, {3, AppCompatDelegate.MODE_NIGHT_YES},
            {1, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] theme : themes) {
            preferences.edit().putInt(key, theme[0]).commit();
            application.onCreate();
            assertEquals(theme[1], AppCompatDelegate.getDefaultNightMode());
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        preferences.edit().putInt(key, 7).commit();
        application.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theFirstRunShowsTheWelcomeDialogWhoseOkStoresTheOnboarding() {
        ActivityController<MainActivity> controller = Screens.start();
        MainActivity activity = controller.get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        assertEquals(activity.getString(R.string.welcome_dialog_title),
                ((TextView) welcome.findViewById(R.id.custom_miss_dialoge_title_textView)).getText().toString());
        welcome.findViewById(R.id.custome_miss_dialoge_ok_textView).performClick();
        assertFalse(welcome.isShowing());
        assertEquals(activity.getString(R.string.welcom_dialog_toast), ShadowToast.getTextOfLatestToast());
        SharedPreferences preferences = AppGlobals.getSharedPref();
        assertFalse(preferences.getBoolean(activity.getString(R.string.first_time_app_start_key), true));
        assertNotEquals(0, preferences.getLong(activity.getString(R.string.on_boarding_time_key), 0));
        assertEquals(22, preferences.getInt(activity.getString(R.string.on_boarding_version_key), 0));
        Screens.stop(controller);

        int shown = ShadowDialog.getShownDialogs().size();
        controller = Screens.start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        Screens.stop(controller);
    }

    @Test
    public void theKeyboardOpensOnStartUpOnlyWhileItsSettingIsOn() {
        ActivityController<MainActivity> controller = Screens.start();
        InputMethodManager keyboard = controller.get().getSystemService(InputMethodManager.class);
        assertTrue(Shadows.shadowOf(keyboard).isSoftInputVisible());
        assertTrue(controller.get().findViewById(R.id.searchView).hasFocus());
        AppGlobals.getSharedPref().edit()
                .putBoolean(controller.get().getString(R.string.show_keyboard_on_starup_key), false).commit();
        Screens.stop(controller);

        keyboard.hideSoftInputFromWindow(null, 0);
        controller = Screens.start();
        assertFalse(Shadows.shadowOf(keyboard).isSoftInputVisible());
        Screens.stop(controller);
    }

    @Test
    public void theTtsEngineIsCreatedAndItsInitResultDecidesReadAloud() {
        ActivityController<MainActivity> controller = Screens.start();
        assertTrue(Shadows.shadowOf(TtsSupport.getTts()).getOnInitListener() instanceof TtsInitListener);
        assertFalse(TtsSupport.ttsEnabled);
        Screens.ttsReady();
        assertTrue(TtsSupport.ttsEnabled);
        assertEquals(Locale.ENGLISH, Shadows.shadowOf(TtsSupport.getTts()).getCurrentLanguage());
        assertNull(ShadowToast.getTextOfLatestToast());

        // An engine that answers setLanguage with the given result.
        int[] answer = new int[1];
        TtsSupport.mTts = new TextToSpeech(controller.get(), status -> { }) {
            @Override
            public int setLanguage(Locale locale) {
                return answer[0];
            }
        };
        answer[0] = TextToSpeech.LANG_MISSING_DATA;
        new TtsInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("TTS error : Language Data missing", ShadowToast.getTextOfLatestToast());
        answer[0] = TextToSpeech.LANG_NOT_SUPPORTED;
        new TtsInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("TTS error : Language Not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(TtsSupport.ttsEnabled);
        new TtsInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("TTS failed to initialize", ShadowToast.getTextOfLatestToast());
        assertFalse(TtsSupport.ttsEnabled);
        Screens.stop(controller);
    }

    @Test
    public void theUpdateStandInAnswersThatNoUpdateIsAvailable() {
        ActivityController<MainActivity> controller = Screens.start();
        assertNotNull(AppGlobals.getAppUpdateManager());
        assertTrue(AppGlobals.updateInfoTask.isSuccessful());
        c.c.b.c.a.a.a info = (c.c.b.c.a.a.a) AppGlobals.updateInfoTask.getResult();
        assertEquals(c.c.b.c.a.a.a.UPDATE_NOT_AVAILABLE, info.updateAvailability());
        Screens.stop(controller);
    }

    @Test
    public void theBottomBarAndTheToolbarMenuOpenTheScreens() {
        ActivityController<MainActivity> controller = Screens.start();
        MainActivity activity = controller.get();
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.starredFragment);
        Screens.waitForScreen(activity, StarredFragment.class);
        bar.setSelectedItemId(R.id.historyFragment);
        Screens.waitForScreen(activity, HistoryFragment.class);
        bar.setSelectedItemId(R.id.searchFragment);
        Screens.waitForScreen(activity, SearchFragment.class);
        Shadows.shadowOf(activity).clickMenuItem(R.id.settingsFragment);
        Screens.waitForScreen(activity, SettingsFragment.class);
        Shadows.shadowOf(activity).clickMenuItem(R.id.aboutFragment);
        Screens.waitForScreen(activity, AboutFragment.class);
        Screens.stop(controller);
    }
}
