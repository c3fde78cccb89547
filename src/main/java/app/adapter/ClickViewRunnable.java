package app.adapter;

/**
 * Runnable that performs a click on a font item's label.
 */
public final class ClickViewRunnable implements Runnable {

    public final FontAdapter adapter;
    public final FontViewHolder holder;

    public ClickViewRunnable(FontAdapter adapter, FontViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Posted from onBindViewHolder, so the click runs after binding rather than during it.
     */
    @Override
    public final void run() {
        // Triggers the label TextView within the ViewHolder
        holder.label.performClick();
    }
}
