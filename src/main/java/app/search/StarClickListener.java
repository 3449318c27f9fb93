package app.search;

/**
 * Called when the star of a result row is tapped, with the row's adapter position and its synset
 * id.
 */
public interface StarClickListener {
    void onStarClick(int position, int synsetId);
}
