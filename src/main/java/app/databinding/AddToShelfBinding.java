package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the add-to-shelf sheet. The two dialogs that use it name some views differently, so
 * those views are held under each name.
 */
public abstract class AddToShelfBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final Button expirationButton;
    public final Button expirationDateText;
    public final Button openDateButton;
    public final Button openDateText;
    public final Button openedDateText;
    public final EditText noteInput;
    public final EditText noteText;
    public final EditText priceInput;
    public final EditText priceText;
    public final TextView brandText;
    public final TextView titleText;
    public final TextView nameText;

    public AddToShelfBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton btnAction, Button btnDateExpired, Button btnDateOpened
            , EditText etNote, EditText etPrice, TextView tvProductBrand, TextView tvProductName) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = btnAction;
        this.expirationButton = this.expirationDateText = btnDateExpired;
        this.openDateButton = this.openDateText = this.openedDateText = btnDateOpened;
        this.noteInput = this.noteText = etNote;
        this.priceInput = this.priceText = etPrice;
        this.brandText = tvProductBrand;
        this.titleText = this.nameText = tvProductName;
    }
}
