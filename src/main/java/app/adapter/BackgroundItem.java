/*
 * Holds a background's relative path, which ClickHandler appends to a "background/" load path.
 */
package app.adapter;

public final class BackgroundItem {
    public String path;
}
