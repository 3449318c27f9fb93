/*
 * Shows the search history as a scrolling list and lets the user reopen, swipe away or clear
 * entries. The history list's data comes from a fragment-scoped view model and is passed to the
 * adapter, and tapping a row sets the activity-shared search query before navigating to the search
 * screen. Swiping a row left deletes that item through the repository's DAO, and the floating
 * button opens a dialog that either dismisses itself or clears the history.
 */
package com.mellabex.simpledictionary

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.ClearHistoryClickListener
import app.search.DialogDismissListener
import app.search.HistoryAdapter
import app.search.HistoryViewModel
import app.search.HistoryViewModelFactory
import app.search.SearchViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

class HistoryFragment : Fragment(), HistoryAdapter.HistoryListener {
    companion object {
        /**
         * Used as the drag-direction mask for the swipe callback, so rows can never be dragged.
         */
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Built lazily on first access, so the activity must be attached and its application must be a
     * MyApplication, or the cast fails.
     */
    val historyViewModel: HistoryViewModel
        by viewModels {
            HistoryViewModelFactory((activity?.application as MyApplication).repository)
        }

    /**
     * Scoped to the activity, so the search fragment sees the same instance and the query set
     * here.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    private lateinit var recyclerView : RecyclerView
    private lateinit var adapter : HistoryAdapter

    override fun onHistoryClick(word: String) {
        val bundle = Bundle()
        // The query is set before navigating so the search screen already has it when it opens.
        searchViewModel.query.value = word
        findNavController().navigate(R.id.action_historyFragment_to_searchFragment, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.history_recycler_view)
        val itemTouchHelper = ItemTouchHelper(SwipeToDeleteCallback())
        itemTouchHelper.attachToRecyclerView(recyclerView)
        adapter = HistoryAdapter( this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)


        // Observing with the view's lifecycle stops updates once the view is destroyed.
        historyViewModel.historyItems.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        view.findViewById<FloatingActionButton>(R.id.floatingActionButtonHistoryDelete).setOnClickListener {
            // A new dialog is built on every tap, with both buttons wired before show().
            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.history_delete_dialog)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawable(
                requireActivity().resources.getDrawable(R.drawable.rectangular_background, null)
            )

            val cancelTextView: TextView = dialog.findViewById(R.id.delete_cancel_textView)
            val clearHistoryTextView: TextView = dialog.findViewById(R.id.clearHistory_textView)

            cancelTextView.setOnClickListener(DialogDismissListener(dialog))

            clearHistoryTextView.setOnClickListener(ClearHistoryClickListener(this, dialog))

            dialog.show()
        }

    }

    /**
     * Allows only left swipes, and onMove returns false, so rows can't be reordered.
     */
    private inner class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(DEFAULT_FLAG, ItemTouchHelper.LEFT) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Looks up the item at the swiped row's adapter position and deletes it. The row is
            // not removed from the adapter here.
            historyViewModel.repository.dao.deleteHistoryItem(historyViewModel.repository.dao
                .getHistoryItemAt(viewHolder.adapterPosition))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here, because the fragment manager adds it.
        return inflater.inflate(R.layout.fragment_history, container, false)
    }
}
