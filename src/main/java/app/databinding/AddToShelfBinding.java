/*
 * Exposes the add-to-shelf sheet's views under role names: the action button, two date buttons,
 * the note and price inputs, and the product brand and name texts. The constructor maps each view
 * to exactly one field, and no view is dropped.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the add-to-shelf sheet, used by both the add and the edit dialog.
 */
public abstract class AddToShelfBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final Button expirationButton;
    public final Button openDateButton;
    public final EditText noteInput;
    public final EditText priceInput;
    public final TextView brandText;
    public final TextView nameText;

    public AddToShelfBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton btnAction, Button btnDateExpired, Button btnDateOpened
            , EditText etNote, EditText etPrice, TextView tvProductBrand, TextView tvProductName) {
        super(bindingComponent, root, localFieldCount);
        // The save action is a MaterialButton while the date buttons are plain Buttons, so the
        // parameter types catch a swap between them but not between the two dates.
        this.saveButton = btnAction;
        this.expirationButton = btnDateExpired;
        this.openDateButton = btnDateOpened;
        this.noteInput = etNote;
        this.priceInput = etPrice;
        this.brandText = tvProductBrand;
        this.nameText = tvProductName;
    }
}
