/*
 * Routes a click on one settings control either to SettingsFragment's static setters or to the
 * system text-to-speech settings, according to the type given at construction.
 */
package com.mellabex.simpledictionary;

import android.content.Intent;
import android.view.View;

/**
 * One listener for every settings control of the target screen; type picks the action.
 */
public final class SettingsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Types 0 to 2 map to theme options 1 to 3, and types 3 to 6 map to TTS codes 0 to 3. Any
        // type outside 0 to 7 throws NullPointerException.
        switch (this.type) {
            case 0:
                SettingsFragment.setThemeOption(target, 1);
                break;
            case 1:
                SettingsFragment.setThemeOption(target, 2);
                break;
            case 2:
                SettingsFragment.setThemeOption(target, 3);
                break;
            case 3:
                SettingsFragment.setTtsLongPressKey(target, 0);
                break;
            case 4:
                SettingsFragment.setTtsLongPressKey(target, 1);
                break;
            case 5:
                SettingsFragment.setTtsLongPressKey(target, 2);
                break;
            case 6:
                SettingsFragment.setTtsLongPressKey(target, 3);
                break;
            case 7:
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A negative request code asks for no result, so onActivityResult is not called
                // when the settings screen closes.
                target.startActivityForResult(intent, -1);
                break;
            default:
                throw null;
        }
    }

    public final SettingsFragment target;
    public final int type;

    public SettingsClickListener(int type, SettingsFragment target) {
        this.type = type;
        this.target = target;
    }

}
