/*
 * Supplies paged search results for one word to the Paging library: load turns the key into a page
 * number, slices that page out of the word's synset ids and hands the slice to
 * buildSynonum_Sample, which queries the repository's dao for each id's meaning, synonyms and
 * samples. The id list is kept in the shared SynsetIdCache, and buildSynonum_Sample reads and
 * writes flags in TtsSupport, so results depend on earlier loads. Each page points to the next
 * page number until a page comes back empty.
 */
package app.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Pages the search results of a word, one page of its synset ids at a time.
 */
class SearchResultPagingSource(private val repository: WordRepository, private val wordId: Int) : PagingSource<Int, SearchResultItem>() {
    /**
     * Returning null makes a refresh load with a null key, which load treats as page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResultItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultItem> {
        // A null key marks the first load, so it maps to page 0.
        val page = params.key ?: 0
        val loadSize = params.loadSize
        // The synset ids of the last loaded word are cached and reused
        val synsetIds = if (wordId == SynsetIdCache.wordId) {
            SynsetIdCache.synsetIds
        } else {
            repository.dao.getSynsetIds(wordId).also {
                SynsetIdCache.wordId = wordId
                SynsetIdCache.synsetIds = it
            }
        }
        val data = with(synsetIds) {
            // With 10 ids and loadSize 4, page 0 takes ids 0 to 3 and page 1 takes 4 to 7. Page 2
            // meets the second case and takes ids 8 and 9, and page 3 starts at 12, past the end,
            // so it gets an empty list.
            when {
                page == 0 && loadSize >= size -> this
                page * loadSize <= size - 1 && page * loadSize + loadSize - 1 > size - 1 -> this.subList(page * loadSize, size)
                page * loadSize >= size -> emptyList()
                else -> this.subList(page * loadSize, page * loadSize + loadSize)
            }
        }

        // An empty slice after page 0 yields no items, which sets nextKey to null and ends paging.
        val items = buildSynonum_Sample(data, wordId, page, synsetIds)
        return LoadResult.Page(
            data = items,
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (items.isNotEmpty()) page + 1 else null
        )
    }

    /**
     * Builds the SearchResultItems for the given synset ids.
     */
    suspend fun buildSynonum_Sample(
        ids: List<Int>,
        wordId: Int,
        page: Int,
        synsetIds: List<Int>
    ): List<SearchResultItem> {
        val meaningItems = mutableListOf<SearchResultItem>()
        with(meaningItems) {
            // The first empty result on page 0 sets the flag and adds a type 0 item. The next one
            // clears the flag, sets ttsEnabled to false and adds a type 5 item, so the two cases
            // alternate.
            if (TtsSupport.emptyResultShown.not() && page == 0 && ids == emptyList<Int>()) {
                TtsSupport.emptyResultShown = true
                add(SearchResultItem(MeaningItem("", "", 1500000), emptyList(), emptyList(), 0, 0, null))
            } else if (ids == emptyList<Int>() && page == 0) {
                TtsSupport.ttsEnabled = false
                TtsSupport.emptyResultShown = false
                add(SearchResultItem(MeaningItem("", "", 1500000), emptyList(), emptyList(), 5, 0, null))
            } else {
                for (id in ids) {
                    val meaning = repository.dao.getMeaning(id)

                    if (page == 0 && id == ids.first())
                        // Only the first id of page 0 stores its definition, and the !! throws if
                        // that definition is null.
                        TtsSupport.firstResultText = meaning.definition!!

                    val synonyms = mutableListOf<String>()
                    for (synonymId in repository.dao.getSynonymIds(id)) {
                        // The searched word is left out of its own synonym list.
                        if (synonymId != wordId)
                            synonyms.add(repository.dao.getWord(synonymId))
                    }

                    val samples = repository.dao.getSamples(id)

                    // Type 4 means neither list has entries, 3 means synonyms only, 2 means
                    // samples only, and 1 means both.
                    val type = when {
                        samples == emptyList<String>() && synonyms == emptyList<String>() -> 4
                        samples == emptyList<String>() -> 3
                        synonyms == emptyList<String>() -> 2
                        else -> 1
                    }

                    add(SearchResultItem(meaning, synonyms, samples, type, wordId, null))

                    if (id == ids.last()) {
                        // Random.nextInt(0..10) picks from 11 values, so this extra type 6 item
                        // follows the page's last result with a chance of 8 in 11.
                        if ((ids.size > 3 || page == 0) && Random.nextInt(0..10) <= 7) {
                            add(SearchResultItem(MeaningItem("", "", 150000000), emptyList(), emptyList(), 6, 0, AppGlobals.createAdView()))
                        }

                        // This applies only when the page ends the word's whole list of synset ids
                        // and the word has at least 4 of them.
                        if (synsetIds.size >= 4 && id == synsetIds.last()) {
                            add(SearchResultItem(MeaningItem("", "", 150000000), emptyList(), emptyList(), 7, 0, AppGlobals.createAdView()))
                        }
                    }
                }
            }
        }

        return meaningItems
    }
}
