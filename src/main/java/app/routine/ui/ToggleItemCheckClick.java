/*
 * Click handler that flips a shelf product row's checkbox. Because the state really changes,
 * setChecked also fires any checked-change listener on the box.
 */
package app.routine.ui;

import android.view.View;
import android.widget.CheckBox;

public final class ToggleItemCheckClick implements View.OnClickListener {
    public final ShelfProductAdapter.ShelfProductViewHolder viewHolder;

    public ToggleItemCheckClick(ShelfProductAdapter.ShelfProductViewHolder shelfProductViewHolder) {
        this.viewHolder = shelfProductViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.viewHolder.binding.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }
}
