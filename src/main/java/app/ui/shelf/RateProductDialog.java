package app.ui.shelf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.databinding.RatingBaseBinding;

public class RateProductDialog extends f.i.a.c.i.e_2 {
    /**
     * Must be set before h runs. RatingResponseCallback also reads and updates it, so only one
     * product can be rated at a time.
     */
    public static ShelfProductEntity product;
    public RatingBaseBinding binding;

    /**
     * Always closes the dialog. When hosted by MainActivity it makes one extra call after closing.
     */
    public static void dismissAndReturn(RateProductDialog rateProductDialog) {
        if (rateProductDialog.getActivity() instanceof MainActivity) {
            rateProductDialog.l();
            f.c.b.a.a.r((MainActivity) rateProductDialog.getActivity());
            return;
        }
        rateProductDialog.l();
    }

    @Override
    public Dialog h(Bundle bundle) {
        f.i.a.c.i.d_2 bottomSheetDialog = (f.i.a.c.i.d_2) super.h(bundle);
        View view = View.inflate(getContext(), R.layout.view_rate_shelf_product, null);
        this.binding = (RatingBaseBinding) e.k.f_2.a(view);
        bottomSheetDialog.setContentView(view);
        this.i(0, R.style.ThemeOverlay_Demo_BottomSheetDialog);
        this.binding.brandText.setText(product.getBrand());
        this.binding.nameText.setText(product.getProductName());
        // RatingSubmitListener gets this dialog, which lets the reply handler close it later.
        this.binding.sendRatingButton.setOnClickListener(new RatingSubmitListener(this));
        return bottomSheetDialog;
    }
}
