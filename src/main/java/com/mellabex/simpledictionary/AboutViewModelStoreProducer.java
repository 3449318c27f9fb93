/*
 * Store supplier for AboutFragment's view model lazy; returning the activity's store scopes the
 * SearchViewModel to the activity, and requireActivity throws when unattached.
 */
package com.mellabex.simpledictionary;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the hosting activity's view model store.
 */
public final class AboutViewModelStoreProducer extends Lambda implements Function0 {
  public final Fragment fragment;

  public AboutViewModelStoreProducer(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.fragment.requireActivity().getViewModelStore();
  }
}
