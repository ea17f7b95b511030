package app.stopwatch;

import databinding.ProgressItemBinding;

import recycler.ViewHolderBase;

/**
 * Holds a progress item binding and passes its root view as the item view.
 */
public final class ProgressItemHolder extends ViewHolderBase {
    public final ProgressItemBinding binding;

    public ProgressItemHolder(ProgressItemBinding progressItemBinding) {
        super(progressItemBinding.root);
        this.binding = progressItemBinding;
    }
}
