/*
 * Opens the settings and about screens through the options menu and checks both directions of each
 * setting: saved values show on the controls, and clicks write them back. Theme choices live in
 * their own preferences file as 1 (system), 2 (light) and 3 (dark), and each click also sets
 * AppCompat's night mode. The other settings go to AppGlobals' shared preferences. The feedback
 * card's dialog starts a mailto intent from either email control and starts nothing on cancel.
 */
package com.mellabex.simpledictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import app.search.AppGlobals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAboutTest extends ScreenTest {
    /**
     * AppCompat's default night mode is a static, process-wide value, so it is put back to
     * follow-the-system after each test; otherwise one test's theme click would carry over into
     * the next test.
     */
    @After
    @Override
    public void tearDown() {
        super.tearDown();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void open(int menuItem, Class<? extends androidx.fragment.app.Fragment> screen) {
        // Clicking the menu item lets navigation swap the fragment, which happens later on the
        // looper, so the test waits for the screen.
        Shadows.shadowOf(activity).clickMenuItem(menuItem);
        Screens.waitForScreen(activity, screen);
    }

    private SharedPreferences themePreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return activity.getSharedPreferences(activity.getString(R.string.whole_app_shared_preference), 0);
    }

    @Test
    public void settingsShowTheSavedChoices() {
        // Written before the screen opens, so the screen reads these values when it builds its
        // controls.
        themePreferences().edit().putInt(activity.getString(R.string.theme_option_key), 3).commit();
        AppGlobals.getSharedPref().edit().putBoolean(activity.getString(R.string.show_keyboard_on_starup_key), false)
                .putInt(activity.getString(R.string.search_tts_long_press_key), 2).commit();
        open(R.id.settingsFragment, SettingsFragment.class);
        assertTrue(((RadioButton) activity.findViewById(R.id.dark_theme_radio_button)).isChecked());
        assertFalse(((Switch) activity.findViewById(R.id.keyboard_switch)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.tts_radio_button_2)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.tts_radio_button_1)).isChecked());
    }

    @Test
    public void theSettingsControlsStoreTheirChoices() {
        open(R.id.settingsFragment, SettingsFragment.class);
        String longPress = activity.getString(R.string.search_tts_long_press_key);
        int[] buttons = {R.id.tts_radio_button_0, R.id.tts_radio_button_1, R.id.tts_radio_button_2, R.id.tts_radio_button_3};
        // Clicking from 3 down to 0 makes each click change the stored value. The -1 default means
        // an unwritten key can never pass the check.
        for (int mode = 3; mode >= 0; mode--) {
            activity.findViewById(buttons[mode]).performClick();
            assertEquals(mode, AppGlobals.getSharedPref().getInt(longPress, -1));
        }

        ((Switch) activity.findViewById(R.id.keyboard_switch)).setChecked(false);
        // The default true means that only a written false can pass.
        assertFalse(AppGlobals.getSharedPref().getBoolean(activity.getString(R.string.show_keyboard_on_starup_key), true));

        activity.findViewById(R.id.tts_settings_shortcut_textView).performClick();
        // The shortcut opens the system's text-to-speech settings.
        Intent ttsSettings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings.TTS_SETTINGS", ttsSettings.getAction());

        String theme = activity.getString(R.string.theme_option_key);
        activity.findViewById(R.id.light_theme_radio_button).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, themePreferences().getInt(theme, 0));
        activity.findViewById(R.id.sysdef_theme_radio_button).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, themePreferences().getInt(theme, 0));
        activity.findViewById(R.id.dark_theme_radio_button).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(3, themePreferences().getInt(theme, 0));
    }

    @Test
    public void theFeedbackCardOpensTheFeedbackDialog() {
        open(R.id.aboutFragment, AboutFragment.class);
        int[] emailControls = {R.id.feedback_dialog_emalButtonTextView, R.id.email_feedback_textView};
        // The dialog closes after each email control, so it is opened again for every control.
        for (int control : emailControls) {
            activity.findViewById(R.id.feedback_about_card).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(control).performClick();
            assertFalse(dialog.isShowing());
            Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // The address comes from the feedback_email string, followed by a subject query.
            assertTrue(mail.getDataString().startsWith("mailto:" + activity.getString(R.string.feedback_email) + "?subject="));
        }

        activity.findViewById(R.id.feedback_about_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.feedback_dialog_cancelButtonTextView).performClick();
        assertFalse(dialog.isShowing());
        // Each earlier getNextStartedActivity call consumed its intent, so null here means cancel
        // started nothing.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
