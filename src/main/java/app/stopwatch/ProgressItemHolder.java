/*
 * RecyclerView holder for one lap row. It keeps the ItemLapsBinding, whose root view becomes the
 * holder's item view.
 */
package app.stopwatch;

import databinding.ItemLapsBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgressItemHolder extends RecyclerView.ViewHolder {
    public final ItemLapsBinding binding;

    public ProgressItemHolder(ItemLapsBinding progressItemBinding) {
        super(progressItemBinding.root);
        this.binding = progressItemBinding;
    }
}
