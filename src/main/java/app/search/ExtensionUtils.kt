package app.search

import android.text.Html
import kotlin.random.Random

/**
 * Helpers that the Java classes call: Kotlin's lazy and random, and the star click handler that
 * the result rows report to.
 */
object ExtensionUtils {
    /**
     * The listener of the SearchResultAdapter that last created a row.
     */
    @JvmField
    var listener: StarClickListener? = null

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun random(range: IntRange, random: Random): Int = range.random(random)

    @JvmStatic
    fun getStarClickHandler(): StarClickListener? = listener
}

/**
 * The text of an HTML fragment without its markup.
 */
fun stripHtml(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
