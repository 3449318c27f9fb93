package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellabex.simpledictionary.R

/**
 * Binds paged search rows to one of several layouts chosen by each item's layoutType, and colours
 * each meaning row's star from starredItems; listener is not used here except to be stored in
 * ExtensionUtils.listener when holders are created.
 */
class SearchResultAdapter(
    private val listener: StarClickListener
) :
    PagingDataAdapter<SearchResultItem, RecyclerView.ViewHolder>(SearchResultDiff()) {

    /**
     * Read only while binding, so replacing this list changes star colours only on rows that are
     * bound again afterwards.
     */
    var starredItems = listOf<StarItem>()

    override fun getItemViewType(position: Int): Int {
        // The row must already be loaded: a null item, such as a paging placeholder, makes the !!
        // throw, and a null layoutType does the same.
        return getItem(position)?.layoutType!!
    }

    /**
     * Re-reads the view type to choose the branch, so the holder casts below hold only if
     * onCreateViewHolder built the matching holder class for that type; types 0, 5 and 7 have no
     * branch and need no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == 0)
        {
            val viewHolder = holder as SearchViewHolder
        }
        else if(getItemViewType(position) == 1)
        {
            val viewHolder = holder as DetailViewHolder
            // Meaning and synonyms are taken with !!, so a type-1 item must carry both; samples
            // may be null.
            val meaning = getItem(position)!!.meaningItem
            val samples = getItem(position)?.samples
            val synonyms = getItem(position)!!.synonyms
            val stars = starredItems
            val wordId = getItem(position)!!.wordId

            viewHolder.synsetId = meaning.synsetId
            // Maps the part-of-speech code to a label, with "s" and "a" both giving "adjective";
            // any other code, including null, shows the filler text.
            viewHolder.posTextView.text = when (meaning.pos) {
                "n" -> "noun"
                "v" -> "verb"
                "s" -> "adjective"
                "a" -> "adjective"
                "r" -> "adverb"
                else -> "_-_-_-_-_"
            }
            // A null definition shows an empty string instead of calling stripHtml.
            viewHolder.definitionTextView.text = if (meaning.definition != null ) stripHtml(meaning.definition!!) else String()
            // Each sample goes through WordQuoteFormatter.INSTANCE and they are joined one per
            // line; null samples set null text, which a TextView shows as empty.
            viewHolder.sampleTextView.text =
                samples?.joinToString(separator = "\n", transform = WordQuoteFormatter.INSTANCE)
            // joinToString's default separator gives, for example, ["big", "large"] → "big,
            // large".
            viewHolder.synonymTextView.text = synonyms.joinToString()
            // Yellow only when starredItems holds a StarItem equal, by StarItem's equals, to one
            // built from this row's wordId and synsetId; otherwise grey.
            viewHolder.starImageView.setImageResource(
                if (stars.contains(StarItem(wordId, meaning.synsetId)))
                    R.drawable.ic_baseline_star_24_yellow
                else
                    R.drawable.ic_baseline_star_24_grey)



        }
        else if(getItemViewType(position) == 2)
        {
            // Same as the detail row without synonyms; here samples are taken with !!, so they
            // must be present.
            val viewHolder = holder as SampleViewHolder
            val meaning = getItem(position)!!.meaningItem
            val samples = getItem(position)!!.samples
            val stars = starredItems
            val wordId = getItem(position)!!.wordId

            viewHolder.synsetId = meaning.synsetId
            viewHolder.posTextView.text = when (meaning.pos) {
                "n" -> "noun"
                "v" -> "verb"
                "s" -> "adjective"
                "a" -> "adjective"
                "r" -> "adverb"
                else -> "_-_-_-_-_"
            }
            viewHolder.definitionTextView.text = if (meaning.definition != null ) stripHtml(meaning.definition!!) else String()
            viewHolder.sampleTextView.text =
                samples?.joinToString(separator = "\n", transform = WordQuoteFormatter.INSTANCE)
            viewHolder.starImageView.setImageResource(
                if (stars.contains(StarItem(wordId, meaning.synsetId)))
                    R.drawable.ic_baseline_star_24_yellow
                else
                    R.drawable.ic_baseline_star_24_grey)


        }
        else if(getItemViewType(position) == 3)
        {
            // Same as the detail row without samples.
            val viewHolder = holder as SynonymViewHolder
            val meaning = getItem(position)!!.meaningItem
            val synonyms = getItem(position)!!.synonyms
            val stars = starredItems
            val wordId = getItem(position)!!.wordId

            viewHolder.synsetId = meaning.synsetId
            viewHolder.posTextView.text = when (meaning.pos) {
                "n" -> "noun"
                "v" -> "verb"
                "s" -> "adjective"
                "a" -> "adjective"
                "r" -> "adverb"
                else -> "_-_-_-_-_"
            }
            viewHolder.definitionTextView.text = if (meaning.definition != null ) stripHtml(meaning.definition!!) else String()
            viewHolder.synonymTextView.text = synonyms.joinToString()
            viewHolder.starImageView.setImageResource(
                if (stars.contains(StarItem(wordId, meaning.synsetId)))
                    R.drawable.ic_baseline_star_24_yellow
                else
                    R.drawable.ic_baseline_star_24_grey)


        }
        else if(getItemViewType(position) == 4)
        {
            // Only part of speech, definition and star are shown.
            val viewHolder = holder as MeaningViewHolder
            val meaning = getItem(position)!!.meaningItem
            val stars = starredItems
            val wordId = getItem(position)!!.wordId

            viewHolder.synsetId = meaning.synsetId
            viewHolder.starImageView.setImageResource(R.drawable.ic_baseline_star_24_yellow)
            viewHolder.posTextView.text = when (meaning.pos) {
                "n" -> "noun"
                "v" -> "verb"
                "s" -> "adjective"
                "a" -> "adjective"
                "r" -> "adverb"
                else -> "_-_-_-_-_"
            }
            viewHolder.definitionTextView.text = if (meaning.definition != null ) stripHtml(meaning.definition!!) else String()
            // This check decides the star image the row ends up with.
            viewHolder.starImageView.setImageResource(
                if (stars.contains(StarItem(wordId, meaning.synsetId)))
                    R.drawable.ic_baseline_star_24_yellow
                else
                    R.drawable.ic_baseline_star_24_grey)



        }
        else if(getItemViewType(position) == 6)
        {
            val viewHolder = holder as ContainerViewHolder
            // A type-6 item must carry a non-null adView.
            val adView = getItem(position)?.adView!!

            // Clears whatever ad a recycled holder showed before, so each container holds at most
            // one ad.
            if (viewHolder.container.childCount > 0) {
                viewHolder.container.removeAllViews()
            }

            // An Android View can have only one parent, and addView throws if it is still attached
            // elsewhere, for example to a container this ad was in before recycling.
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }

            viewHolder.container.addView(adView)


        }
    }

    /**
     * Picks the layout and holder class from viewType; the class returned for each type must match
     * the cast made for it in onBindViewHolder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each holder creation writes this adapter's listener into the shared
        // ExtensionUtils.listener field.
        ExtensionUtils.listener = listener
        if(viewType == 0)
        {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_item_0_swipe, parent, false)
            return SearchViewHolder(rootView)
        }
        else if(viewType == 1)
        {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_item_1_all, parent, false)
            val currentItem = getItem(0)!!.wordId

            return DetailViewHolder(rootView)
        }
        else if(viewType == 2)
        {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_item_2_mean_sample, parent, false)
            return SampleViewHolder(rootView)
        }
        else if(viewType == 3)
        {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_item_3_mean_syno, parent, false)
            return SynonymViewHolder(rootView)
        }
        else if(viewType == 4)
        {
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_item_4_only_mean, parent, false)
            return MeaningViewHolder(rootView)
        }
        else if(viewType == 6)
        {
            //return Ad view holder.
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_item_6_ad, parent, false)
            return ContainerViewHolder(rootView)

        }
        else if(viewType == 7)
        {
            // The filler row reuses SearchViewHolder with no bound data.
            val rootView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_result_item_7_blank_filler_item_view, parent, false)
                return SearchViewHolder(rootView)

        }
        else{
            // Every type not handled above, for example 5, gets the try-again layout.
            val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_result_item_5_try_again, parent, false)
            return SearchViewHolder(rootView)
        }


    }
}
