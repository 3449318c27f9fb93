/*
 * Shows the view model's flash cards as horizontally paged cards and lets the user hear them read
 * aloud. onCreate records the first-use time in the activity's preferences, and onViewCreated
 * builds the RecyclerView with an adapter, a pager snap helper and a horizontal layout manager,
 * then feeds it the flashCards list. The read-aloud button speaks the card at the first visible
 * position, and the back button navigates by the action toward starredFragment. Views are looked
 * up through a per-fragment cache cleared in onDestroyView.
 */
package com.mellabex.simpledictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.search.ExtensionUtils;
import app.search.FlashCardAdapter;
import app.search.FlashCardItem;
import app.search.SearchViewModel;
import app.search.TtsSupport;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FlashCardFragment extends Fragment {

  public final Lazy preferences;

  /**
   * Scoped to the activity's view model store, so this fragment and AboutFragment get the same
   * SearchViewModel from one activity.
   */
  public final Lazy viewModel =
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new FlashCardViewModelStoreProducer(this), new FlashCardViewModelFactoryProducer(this));

  public RecyclerView recyclerView;

  public FlashCardAdapter adapter;

  public HashMap viewCache;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // The default 0 stands for an absent key, so zero is read as never used; the stored value is
    // wall-clock milliseconds.
    long firstUseTime = ((SharedPreferences) this.preferences.getValue())
        .getLong(this.getString(R.string.first_time_flash_card_use_key), 0L);

    // Remember when the flash cards were first used.
    if (firstUseTime == 0L) {
      SharedPreferences.Editor editor = ((SharedPreferences) this.preferences.getValue()).edit();
      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.putLong(this.getString(R.string.first_time_flash_card_use_key), System.currentTimeMillis()).apply();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup viewGroup,
      Bundle bundle) {
    // Each time the view is created, the shared TtsSupport state is set: dataLoaded becomes true
    // and lastSpokenTime is reset to now.
    TtsSupport.dataLoaded = true;
    TtsSupport.lastSpokenTime = System.currentTimeMillis();
    return (inflater.inflate(R.layout.fragment_flash_card, viewGroup, false));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Dropping cached views keeps views of the destroyed hierarchy from being returned after the
    // view is recreated.
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    // Runs after onCreateView, which findViewCached needs, since it searches under getView() and
    // that is null before the root is returned.
    this.recyclerView = (RecyclerView) this.findViewCached(R.id.flashCardRecyclerView);

    this.adapter = new FlashCardAdapter();
    this.recyclerView.setAdapter(this.adapter);
    SnapHelper snapHelper = new PagerSnapHelper();
    // The snap helper makes a scroll settle on one card, which is why the handlers below treat the
    // first visible position as the current card.
    snapHelper.attachToRecyclerView(this.recyclerView);
    // Horizontal and not reversed, so position 0 is the leftmost card.
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    this.recyclerView.setLayoutManager(layoutManager);

    // The list is read from the view model once, when the view is created.
    List<FlashCardItem> items = viewModelOf(this).flashCards;
    // Hand the cards to the adapter's list differ, which diffs them in the background.
    this.adapter.submitList(items);

    // A short press reads only the word of the current card.
    this.findViewCached(R.id.flashCard_readAloud_floatingActionButton)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View it) {
                // Without a ready TTS engine only a short toast is shown.
                if (!TtsSupport.ttsEnabled) {
                  Toast.makeText(FlashCardFragment.this.getContext(), "TTS not  initialized", Toast.LENGTH_SHORT).show();
                  return;
                }
                // The index comes from layoutManager.findFirstVisibleItemPosition() at click time,
                // and flashCards is read from the view model on each click.
                String word = viewModelOf(FlashCardFragment.this)
                    .flashCards.get(layoutManager.findFirstVisibleItemPosition()).word;
                TtsSupport.speak(word);
              }
            });
    // A long press reads the word, plus the definition when the card's opened flag is set.
    this.findViewCached(R.id.flashCard_readAloud_floatingActionButton)
        .setOnLongClickListener(
            new View.OnLongClickListener() {
              @Override
              public final boolean onLongClick(View view) {
                if (TtsSupport.ttsEnabled) {
                  // With no visible card findFirstVisibleItemPosition returns -1 and each get
                  // throws, so both handlers expect at least one card.
                  String word = viewModelOf(FlashCardFragment.this)
                      .flashCards.get(layoutManager.findFirstVisibleItemPosition()).word;
                  String definition = viewModelOf(FlashCardFragment.this)
                      .flashCards.get(layoutManager.findFirstVisibleItemPosition()).definition;
                  // An unopened card speaks only its word and shows a hint, so the definition is
                  // not read before the card is opened.
                  if (!viewModelOf(FlashCardFragment.this)
                      .flashCards.get(layoutManager.findFirstVisibleItemPosition()).opened) {
                    TtsSupport.speak(word);
                    Toast.makeText(FlashCardFragment.this.getContext(),
                        "Open card to read definition aloud", Toast.LENGTH_SHORT).show();
                    // Returning true marks the long press as handled, so no regular click follows
                    // it.
                    return true;
                  }
                  // The text is the word, a period, a newline and the definition, e.g. "cat" and
                  // "small animal" give "cat. \nsmall animal".
                  TtsSupport.speak(word + ". \n" + definition);
                  return true;
                }
                // Reached only when TTS is not enabled; the press is still consumed.
                Toast.makeText(FlashCardFragment.this.getContext(), "TTS not  initialized", Toast.LENGTH_SHORT).show();
                return true;
              }
            });

    this.findViewCached(R.id.backButton)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                // Navigates with an empty argument bundle and no navigation options.
                NavHostFragment.findNavController(FlashCardFragment.this)
                    .navigate(R.id.action_flashCardFragment_to_starredFragment,
                        new Bundle(),null);
              }
            });
  }

  /**
   * Returns the view with the given id, caching each lookup; before the root exists it returns
   * null without caching, and an id not found stores null, which reads as a miss and is searched
   * again next time.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View rootView = this.getView();
      if (rootView != null) {
        view = rootView.findViewById(id);
        this.viewCache.put(id, view);
      }
    }
    return view;
  }

  /**
   * Forces the lazy view model; the first call needs the fragment attached, since both producers
   * call requireActivity.
   */
  public static final SearchViewModel viewModelOf(FlashCardFragment fragment) {
    return (SearchViewModel) fragment.viewModel.getValue();
  }

  public FlashCardFragment() {
    // Lazy because requireActivity throws before the fragment is attached; this opens the
    // activity's private preferences.
    this.preferences = ExtensionUtils.lazy(new Function0() {
      @Override
      public final Object invoke() {
        return FlashCardFragment.this.requireActivity().getPreferences(Context.MODE_PRIVATE);
      }
    });
  }
}
