/*
 * Submits the dialog's star rating to the live service for the product's database id. A loading
 * dialog is shown first, and the response goes to RatingResponseCallback together with the dialog.
 */
package app.ui.shelf;

import android.view.View;

import app.billing.UiUtils;
import app.reminder.AppHelper;

import com.valdador.bomi.networking.model.SetProductRatingRequestBody;

public final class RatingSubmitListener implements View.OnClickListener {

    public final RateProductDialog dialog;

    public RatingSubmitListener(RateProductDialog rateProductDialog) {
        this.dialog = rateProductDialog;
    }

    @Override
    public void onClick(View view) {
        RateProductDialog rateProductDialog = this.dialog;
        // The cast truncates the float, so 3.5 stars is sent as 3.
        int rating = (int) rateProductDialog.binding.ratingBar.getRating();
        UiUtils.showLoadingDialog(rateProductDialog.getActivity());
        AppHelper.getLiveService().setUserProductRating(new SetProductRatingRequestBody(RateProductDialog.product.getDbId(), rating)).enqueue(new RatingResponseCallback(rateProductDialog));
    }
}
