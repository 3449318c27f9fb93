/*
 * Shows and saves the app's settings. onCreateView inflates the layout, and onViewCreated attaches
 * a SettingsClickListener with a type code to each radio button and to the TTS shortcut, plus an
 * inline listener on the keyboard switch. onResume reads the stored values back and checks the
 * matching controls. Writes go through the static setters or the inline listener into two lazily
 * opened SharedPreferences stores, so onResume shows whatever the last click stored. Views are
 * looked up through findViewCached, whose map onDestroyView clears so that lookups after a rebuilt
 * layout search the new view.
 */
package com.mellabex.simpledictionary;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.search.ExtensionUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Settings screen. The theme choice is stored in wholeAppPrefs; the keyboard switch and the TTS
 * long-press choice are stored in activityPrefs.
 */
public final class SettingsFragment extends Fragment {

    /**
     * PrefsProvider kind 1 reads the file named by whole_app_shared_preference; kind 0 reads
     * getPreferences(Context.MODE_PRIVATE).
     */
    public final Lazy wholeAppPrefs = ExtensionUtils.lazy(new PrefsProvider(1, this));
    /**
     * Neither store is opened until its getter is first called. The provider calls
     * requireActivity, so a first get before the fragment is attached throws
     * IllegalStateException.
     */
    public final Lazy activityPrefs = ExtensionUtils.lazy(new PrefsProvider(0, this));

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map exists only after the first findViewCached call. Emptying it drops references to
        // views of the destroyed layout, which the next onCreateView replaces.
        if (viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        RadioButton ttsRadioButton;

        // With the default of 1, a user who never chose a theme sees the system-default button
        // checked; stored values outside 1 to 3 check no theme button.
        switch (getWholeAppPrefs().getInt(this.getString(R.string.theme_option_key), 1)) {
            case 1:
                RadioButton sysDefThemeRadioButton =
                        (RadioButton)this.findViewCached(
                                R.id.sysdef_theme_radio_button);
                Intrinsics.checkNotNullExpressionValue(sysDefThemeRadioButton, "sysdef_theme_radio_button");
                sysDefThemeRadioButton.setChecked(true);
                break;
            case 2:
                RadioButton lightThemeRadioButton =
                        (RadioButton)this.findViewCached(
                                R.id.light_theme_radio_button);
                Intrinsics.checkNotNullExpressionValue(lightThemeRadioButton, "light_theme_radio_button");
                lightThemeRadioButton.setChecked(true);
                break;
            case 3:
                RadioButton darkThemeRadioButton =
                        (RadioButton)this.findViewCached(
                                R.id.dark_theme_radio_button);
                Intrinsics.checkNotNullExpressionValue(darkThemeRadioButton, "dark_theme_radio_button");
                darkThemeRadioButton.setChecked(true);
                break;
        }

        Switch keyboardSwitch = (Switch)this.findViewCached(R.id.keyboard_switch);
        Intrinsics.checkNotNullExpressionValue(keyboardSwitch, "keyboard_switch");
        // Defaults to true. If the stored value differs from the switch's current state,
        // setChecked fires the listener set in onViewCreated, which writes the same value back.
        keyboardSwitch.setChecked(this.getActivityPrefs()
                .getBoolean(this.getString(R.string.show_keyboard_on_starup_key), true));

        // With the default of 1, tts_radio_button_1 is checked when nothing is stored. The codes 0
        // to 3 written by setTtsLongPressKey map to buttons 0 to 3.
        switch (this.getActivityPrefs().getInt(this.getString(R.string.search_tts_long_press_key), 1)) {
            case 0:
                ttsRadioButton = (RadioButton)this.findViewCached(
                        R.id.tts_radio_button_0);
                Intrinsics.checkNotNullExpressionValue(ttsRadioButton, "tts_radio_button_0");
                ttsRadioButton.setChecked(true);
                break;
            case 1:
                ttsRadioButton = (RadioButton)this.findViewCached(
                        R.id.tts_radio_button_1);
                Intrinsics.checkNotNullExpressionValue(ttsRadioButton, "tts_radio_button_1");
                ttsRadioButton.setChecked(true);
                break;
            case 2:
                ttsRadioButton = (RadioButton)this.findViewCached(
                        R.id.tts_radio_button_2);
                Intrinsics.checkNotNullExpressionValue(ttsRadioButton, "tts_radio_button_2");
                ttsRadioButton.setChecked(true);
                break;
            case 3:
                ttsRadioButton = (RadioButton)this.findViewCached(
                        R.id.tts_radio_button_3);
                Intrinsics.checkNotNullExpressionValue(ttsRadioButton, "tts_radio_button_3");
                ttsRadioButton.setChecked(true);
                break;
        }
    }

    /**
     * Asks the root view only on a cache miss. If getView is null (before a view exists or after
     * it is destroyed), this returns null without caching anything. When findViewById also finds
     * nothing, null is stored, so the next call searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);

        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Both PrefsProvider kinds return SharedPreferences, so this cast and the one in
     * getWholeAppPrefs hold.
     */
    public final SharedPreferences getActivityPrefs() {
        return (SharedPreferences)this.activityPrefs.getValue();
    }
    public final SharedPreferences getWholeAppPrefs() {
        return (SharedPreferences)this.wholeAppPrefs.getValue();
    }

    /**
     * Stores code 0 to 3 under search_tts_long_press_key in the activity-level store; any other
     * code writes nothing. apply updates the in-memory value at once and writes to disk in the
     * background, so onResume sees the new value even before the write finishes.
     */
    public static final void setTtsLongPressKey(SettingsFragment settingsFragment, int ttsLongPressKeyCode){
        SharedPreferences.Editor editor;
        switch (ttsLongPressKeyCode) {
            case 0:
                editor = settingsFragment.getActivityPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(settingsFragment.getString(R.string.search_tts_long_press_key), 0);
                editor.apply();
                break;
            case 1:
                editor = settingsFragment.getActivityPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(settingsFragment.getString(R.string.search_tts_long_press_key), 1);
                editor.apply();
                break;
            case 2:
                editor = settingsFragment.getActivityPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(settingsFragment.getString(R.string.search_tts_long_press_key), 2);
                editor.apply();
                break;
            case 3:
                editor = settingsFragment.getActivityPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(settingsFragment.getString(R.string.search_tts_long_press_key), 3);
                editor.apply();
                break;

        }
    }

    /**
     * Applies the night mode first, then stores 1, 2 or 3 in the app-wide store under
     * theme_option_key, the same values onResume maps back to the radio buttons. Any other option
     * changes nothing.
     */
    public static final void setThemeOption(SettingsFragment settingsFragment, int themeOption){
        final SharedPreferences.Editor editor;
        switch (themeOption) {
            case 1:
                // follow the system night mode
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                editor = settingsFragment.getWholeAppPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(settingsFragment.getString(R.string.theme_option_key), 1);
                editor.apply();
                break;
            case 2:
                // light theme
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                editor = settingsFragment.getWholeAppPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(settingsFragment.getString(R.string.theme_option_key), 2);
                editor.apply();
                break;
            case 3:
                // dark theme
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                editor = settingsFragment.getWholeAppPrefs().edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(settingsFragment.getString(R.string.theme_option_key), 3);
                editor.apply();
                break;

        }
    }
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * Runs after onCreateView, so getView is set and findViewCached can reach the controls. Type
     * codes 0 to 2 set theme options 1 to 3, 3 to 6 set TTS codes 0 to 3, and 7 opens the system
     * TTS settings.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        this.findViewCached(R.id.sysdef_theme_radio_button)
                .setOnClickListener(
                        new SettingsClickListener(0, this));

        this.findViewCached(R.id.light_theme_radio_button)
                .setOnClickListener(
                        new SettingsClickListener(1, this));

        this.findViewCached(R.id.dark_theme_radio_button)
                .setOnClickListener(
                        new SettingsClickListener(2, this));


        ((Switch) this.findViewCached(
                R.id.keyboard_switch)).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                // Saves each toggle at once to the activity-level store; onResume reads the same
                // key with a default of true.
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    final SharedPreferences.Editor editor = getActivityPrefs().edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        editor.putBoolean(getString(R.string.show_keyboard_on_starup_key), isChecked);
                        editor.apply();
                }
        });

        this.findViewCached(R.id.tts_radio_button_0)
            .setOnClickListener(new SettingsClickListener(3, this));

        this.findViewCached(R.id.tts_radio_button_1)
                .setOnClickListener(new SettingsClickListener(4, this));

        this.findViewCached(R.id.tts_radio_button_2)
                .setOnClickListener(new SettingsClickListener(5, this));

        this.findViewCached(R.id.tts_radio_button_3)
                .setOnClickListener(new SettingsClickListener(6, this));

        this.findViewCached(
                        R.id.tts_settings_shortcut_textView)
                .setOnClickListener(new SettingsClickListener(7, this));


    }

    /**
     * Maps layout ids to their views for findViewCached. It is null until the first lookup and is
     * emptied in onDestroyView.
     */
    public HashMap viewCache;
}
