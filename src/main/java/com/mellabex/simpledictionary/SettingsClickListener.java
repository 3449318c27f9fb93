package com.mellabex.simpledictionary;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One listener for every settings control. type picks the action, and target must be a
 * SettingsFragment for types 0–6 and a Fragment for type 7.
 */
public final class SettingsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                SettingsFragment.setThemeOption((SettingsFragment) target, 1);
                break;
            case 1:
                SettingsFragment.setThemeOption((SettingsFragment) target, 2);
                break;
            case 2:
                SettingsFragment.setThemeOption((SettingsFragment) target, 3);
                break;
            case 3:
                SettingsFragment.setTtsLongPressKey((SettingsFragment) target, 0);
                break;
            case 4:
                SettingsFragment.setTtsLongPressKey((SettingsFragment) target, 1);
                break;
            case 5:
                SettingsFragment.setTtsLongPressKey((SettingsFragment) target, 2);
                break;
            case 6:
                SettingsFragment.setTtsLongPressKey((SettingsFragment) target, 3);
                break;
            case 7:
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(0x10000000);
                ((Fragment)target).startActivityForResult(intent, -1);
                break;
            default:
                // A type outside 0–7 throws NullPointerException only when the control is clicked,
                // not at construction.
                throw null;
        }
    }

    public final Object target;
    public final int type;

    public SettingsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

}
