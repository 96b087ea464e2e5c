/*
 * Bottom sheet that shows the brand and name of the product held in the static product field and
 * wires its send button to RatingSubmitListener. dismissAndReturn is the shared way out when
 * rating fails: it closes the sheet and, inside MainActivity, also calls StringHelper.goBack.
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
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.databinding.RatingBaseBinding;
import app.util.StringHelper;

public class RateProductDialog extends BottomSheetDialogFragment {
    /**
     * Must be set before onCreateDialog runs. RatingResponseCallback also reads and updates it, so only one
     * product can be rated at a time.
     */
    public static ShelfProductEntity product;
    public RatingBaseBinding binding;

    /**
     * Dismisses in both branches. StringHelper.goBack runs only when the host activity is a
     * MainActivity, and only after the dismiss.
     */
    public static void dismissAndReturn(RateProductDialog rateProductDialog) {
        if (rateProductDialog.getActivity() instanceof MainActivity) {
            rateProductDialog.dismiss();
            StringHelper.goBack((MainActivity) rateProductDialog.getActivity());
            return;
        }
        rateProductDialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View view = View.inflate(getContext(), R.layout.view_rate_shelf_product, null);
        // Sets binding, which stays null until the dialog has been built here.
        this.binding = DataBindingUtil.bind(view);
        bottomSheetDialog.setContentView(view);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Demo_BottomSheetDialog);
        // product must be non-null by now, or these calls throw.
        this.binding.brandText.setText(product.getBrand());
        this.binding.nameText.setText(product.getProductName());
        this.binding.sendRatingButton.setOnClickListener(new RatingSubmitListener(this));
        return bottomSheetDialog;
    }
}
