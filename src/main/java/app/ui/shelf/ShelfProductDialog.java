/*
 * Bottom sheet for editing one shelf product's note, price, open date and expiry date. The product
 * lives in a static field, set by newInstance and restored from saved state. The date and save
 * listeners all read and change that same object, so only one product can be edited at a time.
 * onCreateDialog fills the fields from the product and attaches the listeners.
 */
package app.ui.shelf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valdador.bomi.R;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import app.databinding.AddToShelfBinding;

public class ShelfProductDialog extends BottomSheetDialogFragment {
    /**
     * Shared with every listener in this package and saved under the product key. Each newInstance
     * call replaces it.
     */
    public static ShelfProductEntity product;
    public AddToShelfBinding binding;

    /**
     * Use this rather than the constructor, so that product is set before onCreateDialog reads it.
     */
    public static ShelfProductDialog newInstance(ShelfProductEntity shelfProduct) {
        product = shelfProduct;
        return new ShelfProductDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After the process was killed, the static is empty: the product comes from the saved state.
        if (bundle != null) product = (ShelfProductEntity) bundle.getSerializable("product");
        // The style must be set before the dialog is built.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Demo_BottomSheetDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("product", product);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View view = View.inflate(getContext(), R.layout.view_add_product_to_shelf, null);
        this.binding = DataBindingUtil.bind(view);
        bottomSheetDialog.setContentView(view);
        this.binding.saveButton.setText(getString(R.string.save));
        this.binding.brandText.setText(product.getBrand());
        this.binding.nameText.setText(product.getProductName());
        // getNote is called without a null check, so the product's note must not be null. An empty
        // note leaves the input empty.
        if (!product.getNote().isEmpty()) {
            this.binding.noteInput.setText(product.getNote());
        }
        // A price of 0.0 counts as unset, and a price of 12.5 is shown as "12.5".
        if (product.getPrice() != 0.0d) {
            this.binding.priceInput.setText(String.format("%s", product.getPrice()));
        }
        // Null or 0 leaves the button with its layout text, the same as the expiry check below.
        if (!(product.getDateOpen() == null || product.getDateOpen() == 0)) {
            this.binding.openDateButton.setText(DateUtils.formatDayMonthYear(product.getDateOpen()));
        }
        if (!(product.getDateExpiration() == null || product.getDateExpiration() == 0)) {
            this.binding.expirationButton.setText(DateUtils.formatDayMonthYear(product.getDateExpiration()));
        }
        // Listeners are attached after the fields are filled, and each one keeps this dialog so it
        // can reach binding.
        this.binding.openDateButton.setOnClickListener(new OpenOpenDateClickListener(this));
        this.binding.expirationButton.setOnClickListener(new ExpirationClickListener(this));
        this.binding.saveButton.setOnClickListener(new SaveProductClickListener(this));
        return bottomSheetDialog;
    }
}
