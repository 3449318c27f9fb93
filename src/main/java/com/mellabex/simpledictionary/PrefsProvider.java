package com.mellabex.simpledictionary;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies preferences for a SettingsFragment: kind 0 calls getPreferences on requireActivity(),
 * and kind 1 opens the file named by whole_app_shared_preference, both private to the app. Any
 * other kind throws NullPointerException.
 */
public final class PrefsProvider extends Lambda implements Function0 {
    public final int kind;
    public final SettingsFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity()
                        .getPreferences(Context.MODE_PRIVATE);
            case 1:
                return this.fragment.requireActivity()
                        .getSharedPreferences(this.fragment
                                        .getString(R.string.whole_app_shared_preference),
                                Context.MODE_PRIVATE);
        }
        throw null;
    }

    public PrefsProvider(int kind, SettingsFragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

}
