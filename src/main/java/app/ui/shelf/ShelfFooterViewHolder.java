/*
 * Holds the footer row of the shelf list. The adapter reads its binding to wire the search and
 * add-product buttons, and each of those listeners gets this holder.
 */
package app.ui.shelf;

import androidx.recyclerview.widget.RecyclerView;

import com.valdador.bomi.activities.MainActivity;

import app.databinding.AbstractAddProductChoiceBinding;

public class ShelfFooterViewHolder extends RecyclerView.ViewHolder {
    public final MainActivity activity;
    public final AbstractAddProductChoiceBinding binding;

    public ShelfFooterViewHolder(MainActivity activity, AbstractAddProductChoiceBinding binding) {
        super(binding.getRoot());
        this.activity = activity;
        this.binding = binding;
    }
}
