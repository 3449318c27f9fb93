/*
 * Shows the about screen: it inflates fragment_about and, once the view exists, wires the feedback
 * card to the shared FeedbackClickListener. The SearchViewModel is obtained lazily from the
 * hosting activity's store, so it is the same instance other fragments of that activity get. A
 * small map caches looked-up views and is cleared when the view is destroyed.
 */
package com.mellabex.simpledictionary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.search.SearchViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class AboutFragment extends Fragment {

  public final Lazy viewModel =
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new AboutViewModelStoreProducer(this), new AboutViewModelFactoryProducer(this));

  public HashMap viewCache;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup viewGroup,
      Bundle bundle) {
    return (inflater.inflate(R.layout.fragment_about, viewGroup, false));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // On a cache miss the card is searched under getView(), which is set here because onCreateView
    // has already returned the root.
    View card = (View) this.viewCache.get(R.id.feedback_about_card);
    if (card == null) {
      View rootView = this.getView();
      if (rootView != null) {
        card = rootView.findViewById(R.id.feedback_about_card);
        this.viewCache.put(R.id.feedback_about_card, card);
      }
    }

    // The layout must contain feedback_about_card as a TextView; otherwise the cast or the
    // listener call throws.
    TextView textView = (TextView) card;
    textView.setOnClickListener(FeedbackClickListener.instance);
  }

}
