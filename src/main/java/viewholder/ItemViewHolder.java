package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

/** List row holding its view binding. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
