/*
 * Shows the user's starred words in a paged list and offers four actions on them: swipe left to
 * delete with undo, tap a word to look it up, build flash cards, and export everything as a CSV
 * file. Every read and write goes through the DAO behind StarredViewModel's repository. Results
 * for other screens are written into the activity-scoped SearchViewModel just before navigating or
 * starting the file picker. onViewCreated wires the list, swipe handling and flash-card button,
 * and onActivityCreated, which runs after it, wires the export button. In the flash-card dialog, a
 * text watcher and the start button share one mutable count, and that count decides which cards
 * are built.
 */
package com.mellabex.simpledictionary

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.search.AppGlobals
import app.search.FlashCardItem
import app.search.SearchViewModel
import app.search.StarredAdapter
import app.search.StarredResultItem
import app.search.StarredViewModel
import app.search.StarredViewModelFactory

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

/**
 * Implements StarredAdapter.StarredListener, and passes itself to the adapter, so taps on list
 * rows reach onWordClick.
 */
class StarredFragment : Fragment(), StarredAdapter.StarredListener {

    /**
     * Because this model is scoped to the activity, anything written to query, flashCards or
     * exportCsv is still there after this fragment navigates away.
     */
    val searchViewModel: SearchViewModel by activityViewModels() // shared with the activity's other fragments
    private lateinit var recyclerView: RecyclerView
    /**
     * The factory is used lazily on first access, after attachment, and builds the model from the
     * repository held by the application, which must be a MyApplication. The model is scoped to
     * this fragment.
     */
    private val starredViewModel: StarredViewModel by viewModels {
        StarredViewModelFactory((activity?.application as MyApplication).repository)
    }
    private lateinit var adapter: StarredAdapter

    /**
     * The cards are stored in the shared model before navigating, because navigate passes only an
     * empty Bundle. The destination therefore finds the list already set.
     */
    private fun openFlashCards(starredFragment: StarredFragment, cards: List<FlashCardItem>) {
        searchViewModel.flashCards = cards
        NavHostFragment.findNavController(starredFragment)
            .navigate(
                R.id.action_starredFragment_to_flashCardFragment,
                Bundle()
            )
    }

    /**
     * Maps each starred item, in order, to a card holding its word and meaning with the flag set
     * to false. An empty input gives an empty list, and the result is a read-only copy.
     */
    fun toCardItems(starredItems: List<StarredResultItem>): List<FlashCardItem>{
        val  cardList : MutableList<FlashCardItem> = mutableListOf()
        for (i in starredItems){
            cardList.add(FlashCardItem(i.word, i.meaning, false))

        }
        return cardList.toList()
    }

    /**
     * Drag directions are 0, so only left swipes are reported and items cannot be dragged.
     */
    inner class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false // no need to move the item
        }


        /**
         * The row position is translated to a stored index through the DAO, and the item is read
         * before it is deleted. Index and item are both kept in the view model so the Undo action
         * can reinsert the same entry. Swapping the read and the delete would lose the item.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition

            starredViewModel.deletedIndex = starredViewModel.repository.dao.getIndexAtPosition(position)

            starredViewModel.deletedStarItem = starredViewModel.repository.dao.getStarItem(starredViewModel.deletedIndex)

            starredViewModel.repository.dao.deleteStarItem(starredViewModel.deletedIndex)

            // view!! assumes the fragment still has its view, which holds while a swipe on its
            // RecyclerView is in progress.
            val snakbar= Snackbar.make(this@StarredFragment.view!!, "word removed", Snackbar.LENGTH_SHORT)
            // Undo reinserts at the saved index using the saved wordId and synsetId. A second
            // swipe before Undo overwrites the saved values, so Undo restores only the latest
            // removal.
            snakbar.setAction("Undo", View.OnClickListener {
                //restore the removed starred word
                starredViewModel.repository.dao.insertStarItem(starredViewModel.deletedIndex, starredViewModel.deletedStarItem.wordId,
                    starredViewModel.deletedStarItem.synsetId)
                Toast.makeText(AppGlobals.getActivityContext(), "action undone", Toast.LENGTH_SHORT).show(); })
            snakbar.show()
         }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_starred, container, false)
    }

    /**
     * The swipe helper is attached first, then the adapter and layout manager, and the observer is
     * registered last so incoming pages have an adapter to go to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.starred_recyclerView)
        val swipeToDeleteCallBack = SwipeToDeleteCallback()
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallBack)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        adapter = StarredAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // Observing with viewLifecycleOwner and submitting against its lifecycle ties paging
        // updates to the view, so they stop when the view is destroyed.
        starredViewModel.starredResults.observe(viewLifecycleOwner) { value -> adapter.submitData(viewLifecycleOwner.lifecycle, value) }

        val floatingActionButton = requireView().findViewById(R.id.flashCard_floatingActionButton) as FloatingActionButton
        floatingActionButton.setOnClickListener(object : View.OnClickListener{override fun onClick(v: View?) {
            //below codes are to show the customized size setting dialogue box
            val dialogue = Dialog(AppGlobals.getActivityContext())
            // Cancelable means back or an outside tap closes the dialog without building any
            // cards.
            dialogue.setContentView((R.layout.flash_card_dialog))
            dialogue.setCancelable(true)
            (dialogue.window)?.setBackgroundDrawable(
                AppGlobals.getActivityContext().resources.getDrawable(
                    (R.drawable.rectangular_background),
                    null
                )
            )
            //todo remove the redundancies in the code. Remove repetitive calls to findviewbyid
            // find the number of entries in the starred list, so we can decide whether to ask the user if they
            // want to generate the cards using all their starred words or only some randomly selected ones
            val numberOfStarred: Int = starredViewModel.repository.dao.getStarredCount()
            // Both the text watcher and the start button below capture and change this one var, so
            // it always holds the last value typed.
            var selectedNumberOfStarred:Int = 0
            //restrict the user to 50 flash cards in the following cases
            if (numberOfStarred==0) {
                val textView = dialogue.findViewById(R.id.startButton_textView) as TextView
                val noOfStarredTextView = dialogue.findViewById(R.id.numberOfStarred_textView) as TextView
                val editText = dialogue.findViewById(R.id.flashCard_editTextNumber) as EditText
                val radioGroup = dialogue.findViewById(R.id.flashcard_radio_group) as RadioGroup
                val randomRadioButton = dialogue.findViewById(R.id.random_flashcard_radio_button) as RadioButton
                val newestRadioButton = dialogue.findViewById(R.id.newest_flashcard_radio_button) as RadioButton
                dialogue.findViewById<TextView>(R.id.noOfCardstextView).setText(R.string.flash_card_star_cout_text_if_no_starred)

                noOfStarredTextView.visibility = View.GONE
                editText.visibility = View.GONE
                radioGroup.visibility = View.GONE
                textView.text="ok"
                textView.setOnClickListener { dialogue.dismiss() }
            } else {
                val textView = dialogue.findViewById(R.id.startButton_textView) as TextView
                val noOfStarredTextView = dialogue.findViewById(R.id.numberOfStarred_textView) as TextView
                val editText = dialogue.findViewById(R.id.flashCard_editTextNumber) as EditText
                val radioGroup = dialogue.findViewById(R.id.flashcard_radio_group) as RadioGroup
                val randomRadioButton = dialogue.findViewById(R.id.random_flashcard_radio_button) as RadioButton
                val newestRadioButton = dialogue.findViewById(R.id.newest_flashcard_radio_button) as RadioButton
                val maxFlashCards = 50 //default number of flash cards offered when there are many starred words

                noOfStarredTextView.text = "Currently there are $numberOfStarred starred words"
                // Example: with 12 starred the field shows 12 and the radio group is hidden. With
                // 80 starred the field shows 50, and the radio group is shown because 50 is fewer
                // than 80.
                if (numberOfStarred<maxFlashCards) {
                    editText.setText(numberOfStarred.toString())
                    selectedNumberOfStarred=numberOfStarred
                    radioGroup.visibility = View.GONE
                }
                else {
                    editText.setText(maxFlashCards.toString())
                    selectedNumberOfStarred=maxFlashCards
                    radioGroup.visibility = View.VISIBLE
                    randomRadioButton.text = "Randomly selected " + maxFlashCards.toString() + " starred word meanings"
                    newestRadioButton.text = "Newest " + maxFlashCards.toString() + " starred word meanings"
                }

                //update the selected number and the radio buttons whenever the edittext changes
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Parses the field on each edit, and an empty field counts as 0. Example with
                    // 80 starred: typing 30 shows the radios labelled with 30, typing 80 hides
                    // them because all cards will be used, and typing 90 also hides them.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s!!.isNotEmpty()) {
                            selectedNumberOfStarred=s.toString().toInt()
                        } else {
                            selectedNumberOfStarred=0
                        }
                        //determine if we should ask r if we should randomly select preferred flash card words
                        if (selectedNumberOfStarred<numberOfStarred && selectedNumberOfStarred!=0) {
                            radioGroup.visibility = View.VISIBLE
                            randomRadioButton.text = "Randomly selected " + selectedNumberOfStarred.toString() + " starred word meanings"
                            newestRadioButton.text = "Newest " + selectedNumberOfStarred.toString() + " starred word meanings"
                        }
                        else{
                            radioGroup.visibility = View.GONE
                        }
                    }

                })

                // Checked in order: zero, more than available, exactly all, otherwise a subset
                // that needs a radio choice. An early return keeps the dialog open so the user can
                // correct the input.
                textView.setOnClickListener {
                   val newList : List<FlashCardItem> = when {
                        selectedNumberOfStarred==0 -> {
                            // show a message that the number entered, cant be zero
                            Toast.makeText(AppGlobals.getActivityContext(), getString(R.string.number_of_cards_empty), Toast.LENGTH_SHORT)
                                .show()
                            return@setOnClickListener
                        }

                        // Example: with 80 starred and 90 entered, a toast appears and nothing is
                        // built.
                        selectedNumberOfStarred>numberOfStarred -> {
                            // show a message that the number of cards selected larger than total starred
                            Toast.makeText(AppGlobals.getActivityContext(), getString(R.string.number_of_cards_too_large), Toast.LENGTH_SHORT)
                                .show()
                            return@setOnClickListener
                        }

                        // When the count equals the total, every starred result is used and the
                        // radio buttons are ignored.
                        selectedNumberOfStarred==numberOfStarred -> {
                            // show all the cards. Proceed below steps
                            toCardItems(starredViewModel.repository.dao.getAllStarredResults())
                        }

                        else -> {
                            //determine if neither radio button is clicked.
                            if (!randomRadioButton.isChecked && !newestRadioButton.isChecked){
                                //display toast. ask the user to select one for the radio buttons
                                Toast.makeText(AppGlobals.getActivityContext(), getString(R.string.flash_card_radio_button_not_selected), Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            }
                            // select the newest or randomly chosen cards
                            when{
                                 newestRadioButton.isChecked ->{
                                     // The index stored at position selectedNumberOfStarred is
                                     // looked up and passed to getStarredFromIndex as the boundary
                                     // for the newest subset.
                                     toCardItems(starredViewModel.repository.dao.getStarredFromIndex(starredViewModel.repository.dao.getIndexAtPosition(selectedNumberOfStarred)))
                                 }
                                 randomRadioButton.isChecked -> {
                                     // Asks the DAO for selectedNumberOfStarred randomly chosen
                                     // starred entries.
                                     toCardItems(starredViewModel.repository.dao.getRandomStarred(selectedNumberOfStarred))
                                 }
                                 else ->return@setOnClickListener
                            }

                        }
                    }


                    // The dialog is dismissed before openFlashCards navigates away.
                    dialogue.dismiss()
                    //pass the list to the next navigational screen
                    openFlashCards(this@StarredFragment, newList) }
            }

            dialogue.show()
        }
        })

    }

    /**
     * The query is written to the shared model before navigating, so the value is already present
     * when the search destination is created.
     */
    override fun onWordClick(word: String) {
        searchViewModel.query.value = word
        NavHostFragment.findNavController(this@StarredFragment)
            .navigate(
                R.id.action_starredFragment_to_searchFragment,
                Bundle()
            )
    }

    /**
     * onActivityCreated runs after onViewCreated, so requireView() returns the inflated layout
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val exportButton = (requireView()).findViewById<FloatingActionButton>(R.id.export_floatingActionButton)
        exportButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                //show details about what its does
                //show confirmation dialogue

                val exportDialog = Dialog(AppGlobals.getActivityContext())
                exportDialog.setContentView(R.layout.export_dialoge)
                exportDialog.setCancelable(true)
                exportDialog.window?.setBackgroundDrawable(
                    AppGlobals.getActivityContext().resources.getDrawable((R.drawable.rectangular_background), null)
                )
                val button = exportDialog.findViewById(R.id.export_ok_button_textView) as TextView
                button.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The button text changes before the list is read, which gives feedback
                        // while the DAO call runs on this thread.
                        button.text=getString(R.string.export_dialoge_ok_button_pressed)
                        val starredList : List<StarredResultItem> = starredViewModel.repository.dao.getStarredList()
                        //generate
                        searchViewModel.exportCsv ="Word,Meaning - Simple Dictionary for Android"
                        // Each starred entry adds one line. Example: the meaning say "hi" is
                        // written as "say ""hi""", so a quote inside a field is doubled.
                        for (i in starredList){
                            // Each field is quoted, its quotes doubled, so commas and line breaks stay inside it.
                            searchViewModel.exportCsv += "\n" + listOf(i.word, i.meaning).joinToString(",") { "\"" + it?.replace("\"", "\"\"") + "\"" }
                        }
                        // The dialog is closed before the picker starts, so it does not stay
                        // behind the picker.
                        exportDialog.dismiss()
                        //select directory
                        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                            // CATEGORY_OPENABLE with type text/csv asks the picker for a CSV
                            // document that can be opened as a stream. EXTRA_TITLE only suggests a
                            // file name, which the user can change.
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "text/csv"
                            putExtra(Intent.EXTRA_TITLE, "Simple_dict_export")
                        }
                        // The picker is started from the activity, so its result goes to the
                        // activity, not to this fragment.
                        activity?.startActivityForResult(intent, MainActivity.EXPORT_REQUEST)

                    }

                }

                )
                exportDialog.show()

            }

        })

    }

    /**
     * Only calls the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }



}
