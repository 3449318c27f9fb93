/*
 * Runs the dictionary search screen: the shared query in searchViewModel drives everything shown
 * here. Each new query is turned into a word id in resultsViewModel, which is published to
 * wordIdQuery and, when it is new, saved to history. The paged results that come back are handed
 * to SearchResultAdapter together with the current star list. Star taps come back through
 * onStarClick, and the recorded position limits which row is redrawn. The observers are registered
 * in onCreateView but touch recyclerView and adapter, which are only assigned in onViewCreated;
 * this works because LiveData delivers to viewLifecycleOwner only once it is started. The floating
 * buttons pick a random word or read results aloud through the shared TtsSupport state.
 */
package com.mellabex.simpledictionary

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.search.StarClickListener
import app.search.SearchResultAdapter
import app.search.SearchResultsViewModel
import app.search.SearchViewModel
import app.search.ShuffleOffClickListener
import app.search.StarItem
import app.search.HistoryWordId
import app.search.AppGlobals
import app.search.TtsSupport
import app.search.WordViewModelFactory
import app.ui.binding.SearchLayoutBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Search screen: shows results for the shared query, reads them aloud, and toggles stars through
 * onStarClick.
 */
class SearchFragment : Fragment(), StarClickListener  {

    /**
     * Scoped to this fragment and built by WordViewModelFactory from the application's repository.
     * The cast throws if the activity is gone or its application is not MyApplication.
     */
    private val resultsViewModel: SearchResultsViewModel by viewModels{
        WordViewModelFactory((activity?.application as MyApplication).repository)
    }
    /**
     * Activity-scoped, so query is shared with the activity and survives this fragment.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: SearchLayoutBinding? = null
    /**
     * searchView is assigned in onCreateView, and the three fields below it in onViewCreated.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var searchView: SearchView
    private lateinit var adapter: SearchResultAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Adapter position of the last star toggle, read by the starItems observer. It stays at -1
     * until the first toggle.
     */
    private var position: Int = -1
    /**
     * Activity-private preferences opened on first use, which requires an attached activity. The
     * button handlers read the shuffle, onboarding and long-press settings from them.
     */
    val preferences by lazy{requireActivity().getPreferences(Context.MODE_PRIVATE)}
    companion object{
        /**
         * Word id that getWordIdForQuery returns when a query has no word, as the query observer
         * treats it. Such an id is never added to history.
         */
        const val NO_WORD_ID = 0
    }

    /**
     * showKeyboardOnStart is consumed once: the keyboard is shown and the flag cleared so later
     * recreations skip it. This waits for onResume: until then the fragment's view is still being
     * shown, and that clears the search box's focus and hides the keyboard again.
     */
    override fun onResume() {
        super.onResume()
        if (TtsSupport.showKeyboardOnStart){
            showKeyboard()
            TtsSupport.showKeyboardOnStart = false
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each fragment creation restores emptyResultShown to its default.
        TtsSupport.emptyResultShown = TtsSupport.emptyResultShownDefault
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        // attachToRoot is false because the fragment manager adds the view to the container.
        val view = layoutInflater.inflate(R.layout.fragment_search, container, false)

        binding = SearchLayoutBinding.bind(view)
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = binding!!.searchView
        // Applies the hosting activity's searchable configuration, so submitting a query from this
        // box sends it as a search to that activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))

        // Apply the Roboto Black font to the search text field
        val face: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.roboto_black)
        // Looks up the platform's internal text-field id by name. If the lookup returns 0,
        // findViewById finds nothing and the typeface assignment below throws.
        val searchText = searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        (searchView.findViewById<TextView>(searchText)).typeface = face

        // Holds the query id in currentWordId before publishing it to wordIdQuery, so star
        // toggles and list observers read the new id. word!! throws if query ever holds null.
        // An id equal to NO_WORD_ID is never saved to history. When history is not empty, an id
        // equal to its newest entry (the word searched last) is also skipped, so a query shown again
        // is not recorded twice. A null historyWordIds fails the empty-list test and goes down the
        // first branch.
        searchViewModel.query.observe(viewLifecycleOwner, { word: String? ->
            resultsViewModel.currentWordId = resultsViewModel.getWordIdForQuery(word!!)
            val wordId = resultsViewModel.currentWordId
            // Each observed query starts with a fresh list in AppGlobals.adViews.
            AppGlobals.adViews = ArrayList()
            resultsViewModel.wordIdQuery.value= wordId
            // This is list equality, so any empty list counts as equal here.
            if (resultsViewModel.historyWordIds.value != emptyList<Int>() ) {
                // Example: with history [5, 12], a query with id 12 is not recorded, while id 7
                // runs the layout animation and calls setLastQuery(HistoryWordId(7)).
                if (wordId!= NO_WORD_ID && wordId != resultsViewModel.historyWordIds.value?.last()) {
                    // The RecyclerView's layout animation plays on its next layout pass, and only
                    // when a new id is recorded.
                    recyclerView.scheduleLayoutAnimation()
                    resultsViewModel.setLastQuery(HistoryWordId(wordId))
                }
            }
            else{
                if (wordId!= NO_WORD_ID ) {
                    recyclerView.scheduleLayoutAnimation()
                    resultsViewModel.setLastQuery(HistoryWordId(wordId))
                }
            }
            // submit is false, so this only shows the text in the box without searching again.
            // Clearing focus then takes the cursor out of the search field.
            searchView.setQuery(word, false)
            searchView.clearFocus()
        })
        resultsViewModel.starItems.observe(viewLifecycleOwner, {
            // Only the row at position, the last toggled one, is redrawn. Before any toggle,
            // position is -1 and every row is redrawn.
            adapter.starredItems = resultsViewModel.starItems.value!!
            // A null payload makes each row in the range rebind fully. Example: after a toggle at
            // row 3, only row 3 rebinds.
            if (position == -1) adapter.notifyItemRangeChanged(0, adapter.itemCount, null)
            else adapter.notifyItemRangeChanged(position, 1,null)
        })

        // Star data is copied in before the page is submitted, so rows bound from the new page
        // show current stars. If starItems has not loaded yet, the adapter keeps its previous set.
        resultsViewModel.results.observe(viewLifecycleOwner, { pagingData -> if (resultsViewModel.starItems.value != null) {
            adapter.starredItems = resultsViewModel.starItems.value!!
        }
            adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        })
        // This observer only writes a log line. The history list is read through .value in the
        // query observer and in the shuffle button handler.
        resultsViewModel.historyWordIds.observe(viewLifecycleOwner, {
            Log.i("hello from", "" +getString(R.string.app_name) + "")

        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen takes focus off the search box.
        searchView.clearFocus()
    }

    /**
     * Toggles the star for the pair (currentWordId, synsetId). The membership test
     * relies on StarItem equality, and starItems!! throws if the list has not loaded.
     */
    override fun onStarClick(newPosition: Int, synsetId: Int) {
        // Stored before the star list changes, so the starItems observer that follows redraws only
        // this row.
        position = newPosition
        if (resultsViewModel.starItems.value!!.contains(StarItem(resultsViewModel.currentWordId,synsetId))){
            resultsViewModel.deleteStar(resultsViewModel.currentWordId, synsetId)
            Toast.makeText(activity, "Removed from Starred", Toast.LENGTH_SHORT).show()
        }
        else{
            val starItem = StarItem(resultsViewModel.currentWordId,synsetId)
            resultsViewModel.insertStar(starItem)
            Toast.makeText(activity, "Added to Starred", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.search_swipe_refresh_layout)
        // Clears the field without submitting. Setting query to "" runs the query observer with an
        // empty query. The spinner is stopped at once because nothing loads asynchronously here.
        swipeRefreshLayout.setOnRefreshListener {
            TtsSupport.emptyResultShown = false
            searchView.setQuery("", false)
            searchViewModel.query.value = ""
            showKeyboard()
            requireView().findViewById<SwipeRefreshLayout>(R.id.search_swipe_refresh_layout).isRefreshing = false
        }

        // The adapter gets this fragment as its StarClickListener, so star taps in a row reach
        // onStarClick.
        recyclerView = requireView().findViewById(R.id.search_results_recycler_view)
        layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        adapter = SearchResultAdapter(this)
        recyclerView.adapter = adapter

        // false because the list's own size may change as its content changes.
        recyclerView.setHasFixedSize(false)
        // The platform close button is looked up by its internal id. Its listener clears the query
        // the same way the swipe-refresh gesture does.
        val closeButton = searchView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val ivClose: ImageView = searchView.findViewById<ImageView>(closeButton)
        ivClose.setOnClickListener {
            TtsSupport.emptyResultShown = false
            searchView.setQuery("", false)
            searchViewModel.query.value = ""
            showKeyboard()
        }

        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton1).setOnClickListener {
            // The preference defaults to true. While it is on, the button only shows a dialog, and
            // a random word is picked only once the preference is false.
            if (preferences.getBoolean(getString(R.string.random_shuffle_preference_key),true)){
                val custom_dialog = Dialog(requireContext())
                custom_dialog.setContentView(R.layout.custom_dialog_layout)
                // The dialog cannot be dismissed by back or outside taps. Only its text button,
                // handled by ShuffleOffClickListener with this fragment and the dialog, acts on
                // it.
                custom_dialog.setCancelable(false)
                val window = custom_dialog.window
                if (window!=null){
                    window.setBackgroundDrawable(
                        requireActivity().resources.getDrawable(R.drawable.rectangular_background,null)
                    )
                }
                val ok_buttom = custom_dialog.findViewById<TextView>(R.id.dialog_textView5)
                ok_buttom.setOnClickListener(ShuffleOffClickListener(this, custom_dialog))
                custom_dialog.show()
            }
            else{
                // Pick a random word that is not already in the list of word ids
                var randomWordId: Int
                do{
                    // The range 1..147478 is inclusive. The loop retries until it finds an id not
                    // in the search history, and it throws if historyWordIds is null.
                    randomWordId = (1..147478).random()
                }
                while (resultsViewModel.historyWordIds.value!!.contains(randomWordId))
                // submit is true, so the random word is sent as a search through the search view's
                // searchable setup rather than just shown.
                searchView.setQuery(resultsViewModel.getWord(randomWordId),true)
            }
        }
        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton2).setOnClickListener {
            // The first tap only stores the onboarding flag and shows the explanation dialog.
            // Read-aloud starts from the next tap. The flag is written before the dialog appears,
            // so it is shown once even if it is never closed.
            if (!preferences.getBoolean(getString(R.string.read_aloud_on_boarding_key),false)){
                val edit = preferences.edit()
                edit.putBoolean(getString(R.string.read_aloud_on_boarding_key), true)
                edit.apply()
                // This dialog is built from AppGlobals.activityContext rather than this fragment's
                // context.
                val dialog = Dialog(AppGlobals.activityContext)
                dialog.setContentView(R.layout.custom_mis_dialoge)
                dialog.setCancelable(true)
                if (dialog.window!=null){
                    dialog.window!!.setBackgroundDrawable(AppGlobals.activityContext.resources.getDrawable(R.drawable.rectangular_background,null))
                }
                val title = dialog.findViewById<TextView>(R.id.custom_miss_dialoge_title_textView)
                title.text = "Read Aloud Button"
                val des = dialog.findViewById<TextView>(R.id.custom_miss_dialge_des_textView)
                des.setText(R.string.read_aloud_on_boarding)
                val ok_button = dialog.findViewById<TextView>(R.id.custome_miss_dialoge_ok_textView)
                ok_button.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
            else {
                // The tap acts as a toggle: it stops speech that is in progress, otherwise it
                // reads the query, and it shows a toast when the box is empty.
                if (TtsSupport.ttsEnabled) {
                    if (TtsSupport.getTts().isSpeaking) {
                        TtsSupport.getTts().stop()
                    } else {
                        if (searchView.query.isNotEmpty()) {
                            TtsSupport.speak(searchView.query)
                        } else {
                            Toast.makeText(activity, getString(R.string.empty_searchbox_tts_toast), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else
                    Toast.makeText(activity, "TTS not  initialized", Toast.LENGTH_SHORT).show()
            }
        }
        // Returning true consumes the long press, so no click is delivered after it.
        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton2).setOnLongClickListener {
            if (TtsSupport.ttsEnabled) {
                val query: CharSequence = searchView.query
                // The mode defaults to 1, query and visible results, when no setting is stored.
                val code = preferences.getInt(getString(R.string.search_tts_long_press_key),1)
                if (query.isNotEmpty()) {
                    // Fallback text used when a row has no bound definition view.
                    var body = "No Results"
                    // Long-press read-aloud mode: 0 query and first result, 1 query and visible results,
                    // 2 first result only, 3 visible results only
                    when(code){
                        0 -> {
                            // When the list is not at the top, row 0 has no bound view to read
                            // yet, so this scrolls and speaks the query with firstResultText
                            // instead.
                            if (layoutManager.findFirstVisibleItemPosition() != 0) {
                                layoutManager.scrollToPosition(0)
                                body = "" + searchView.query + ". " + TtsSupport.firstResultText
                            } else {
                                val holder = recyclerView.findViewHolderForAdapterPosition(0)
                                // With no holder, or no definition_textView, the chain yields
                                // null, whose string form is "null". It is then replaced by "No
                                // Results". Example: query "cat" with no holder at row 0 speaks
                                // "cat.No Results".
                                var bodyEdit = holder?.itemView?.findViewById<TextView>(R.id.definition_textView)?.text

                                if (bodyEdit.toString() == "null"){
                                    bodyEdit = body
                                }
                                body = "" + searchView.query + "." + bodyEdit
                            }
                            TtsSupport.speak(body)
                        }
                        1 -> {
                            // Reads every visible row in order, skipping holders whose view type
                            // is 6 or 7. A row with no holder has a null type and is not skipped.
                            val first = layoutManager.findFirstVisibleItemPosition()
                            val last = layoutManager.findLastVisibleItemPosition()
                            var data = ""
                            var i = first
                            while (i <= last) {
                                if (recyclerView.findViewHolderForAdapterPosition(
                                        i
                                    )?.itemViewType != 6
                                    && recyclerView.findViewHolderForAdapterPosition(
                                        i
                                    )?.itemViewType != 7
                                ) {
                                    val text = recyclerView.findViewHolderForAdapterPosition(
                                        i
                                    )?.itemView?.findViewById<TextView>(R.id.definition_textView)?.text
                                    data = data + text + ". "
                                    // A row with no text replaces everything gathered so far with
                                    // "No Results". Later rows are still appended after it.
                                    if (text.toString() == "null") {
                                        data = "No Results"
                                    }
                                }
                                i++
                            }
                            layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition())
                            // The query leads the spoken text, then the gathered definitions, each
                            // followed by ". ".
                            body = "" + searchView.query + "." + data
                            TtsSupport.speak(body)
                        }
                        2 -> {
                            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                var line = recyclerView.findViewHolderForAdapterPosition(
                                        0
                                    )?.itemView?.findViewById<TextView>(R.id.definition_textView)?.text

                                if (line.toString() == "null") {
                                    line = body
                                }
                                // line is non-null here because a missing text was replaced by
                                // body above.
                                TtsSupport.speak(line!!)
                            } else {
                                layoutManager.scrollToPosition(0)
                                // Row 0 is not on screen, so the text comes from
                                // TtsSupport.firstResultText instead of a bound view.
                                body = TtsSupport.firstResultText
                                TtsSupport.speak(body)
                            }
                        }
                        3 -> {
                            val firstItem: Int = layoutManager.findFirstVisibleItemPosition()
                            val lastItem: Int = layoutManager.findLastVisibleItemPosition()
                            var data = ""
                            var i = firstItem
                            while (i <= lastItem) {
                                if (recyclerView.findViewHolderForAdapterPosition(i)?.itemViewType != 6
                                    && recyclerView.findViewHolderForAdapterPosition(i)?.itemViewType != 7
                                ) {
                                    val text = recyclerView.findViewHolderForAdapterPosition(i)?.itemView
                                        ?.findViewById<TextView>(R.id.definition_textView)?.text
                                    data = data + text + ". "
                                    if (text.toString() == "null") {
                                        data = "No Results"
                                    }
                                }
                                i++
                            }
                            layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition())
                            // Same gathering as mode 1, but only the definitions are spoken,
                            // without the query.
                            TtsSupport.speak(data)
                        }
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.empty_searchbox_tts_toast), Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(activity, "TTS not  initialized", Toast.LENGTH_SHORT).show()
            }
            true
        }
    }

    /**
     * Opens the keyboard for the search box. The cast throws if the fragment has no activity.
     * toggleSoftInput with SHOW_FORCED switches the keyboard's state, and requestFocus then puts
     * the cursor in the search view.
     */
    private fun showKeyboard() {
        val inputMethodManager =
            (activity as Activity?)?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        searchView.requestFocus()
    }
}
