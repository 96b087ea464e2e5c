/*
 * Shows a bottom sheet for putting one product on the shelf. It inflates the sheet's layout, fills
 * the brand and name from the static selectedProduct, and wires the open-date, expiration and save
 * buttons. All three button listeners receive the same ShelfProductEntity built from that product,
 * so any change one of them makes to it is seen by the others.
 */
package app.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.AddToShelfBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valdador.bomi.R;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

public class AddToShelfDialogFragment extends BottomSheetDialogFragment {
    public AddToShelfBinding binding;
    /**
     * Static, so it must be assigned before the dialog is created: onCreateDialog dereferences it
     * directly, and a null value throws.
     */
    public static ProductListEntity selectedProduct;

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.view_add_product_to_shelf, null);
        // The binding is taken from the inflated view before that view becomes the dialog's
        // content, and every later view access goes through it.
        binding = DataBindingUtil.bind(contentView);
        dialog.setContentView(contentView);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Demo_BottomSheetDialog);
        // Built once per dialog creation, so a recreated dialog starts from a fresh entity.
        final ShelfProductEntity shelfProduct = new ShelfProductEntity(selectedProduct);

        binding.brandText.setText(selectedProduct.getBrand());
        binding.nameText.setText(selectedProduct.getProductName());
        binding.openDateButton.setOnClickListener(new OpenDateOpenClickListener(this, shelfProduct));
        binding.expirationButton.setOnClickListener(new OpenDateExpirationClickListener(this, shelfProduct));
        binding.saveButton.setOnClickListener(new SaveShelfProductClickListener(this, shelfProduct));
        return dialog;
    }
}
