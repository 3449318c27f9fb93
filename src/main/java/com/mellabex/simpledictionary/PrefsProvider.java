package com.mellabex.simpledictionary;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies preferences for a SettingsFragment: kind 0 calls getPreferences(0) on
 * requireActivity(), and kind 1 opens the file named by whole_app_shared_preference. Mode 0 is
 * MODE_PRIVATE. Any other kind throws NullPointerException.
 */
public final class PrefsProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object fragment;

    @Override
    public final Object invoke() {
        Object output;
        switch (this.kind) {
            case 0:
                output = ((SettingsFragment) this.fragment).requireActivity()
                        .getPreferences(0);
                return output;
            case 1:
                output = ((SettingsFragment) this.fragment).requireActivity()
                        .getSharedPreferences(((SettingsFragment) this.fragment)
                                        .getString(R.string.whole_app_shared_preference),
                                0);
                return output;
        }
        throw null;
    }

    public PrefsProvider(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

}
