/*
 * Handles the server's reply to a product rating. On a reply with a body, it copies the new rating
 * and rating count into RateProductDialog.product, queues RatingSaver.INSTANCE on the disk
 * executor, passes the rating to any target fragment and closes the sheet. On an empty reply or a
 * failed call, it shows an error toast and leaves through dismissAndReturn. Every path closes the
 * progress dialog.
 */
package app.ui.shelf;

import android.app.Activity;
import android.content.Intent;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.networking.model.SetUserProductRatingResponse;

import app.billing.UiUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingResponseCallback implements Callback<SetUserProductRatingResponse> {
    public final RateProductDialog owner;

    public RatingResponseCallback(RateProductDialog rateProductDialog) {
        this.owner = rateProductDialog;
    }

    @Override
    public void onResponse(Call<SetUserProductRatingResponse> call, Response<SetUserProductRatingResponse> response) {
        if (response == null || response.body() == null) {
            // No rating came back, so none was stored: the user is told so, not thanked.
            UiUtils.showFancyToast(MainApp.getInstance().getString(R.string.error), 3);
            UiUtils.dismissProgressDialog();
            RateProductDialog.dismissAndReturn(this.owner);
            return;
        }
        SetUserProductRatingResponse setUserProductRatingResponse = response.body();
        // Both fields are set before RatingSaver.INSTANCE is queued on the disk executor two lines
        // below.
        RateProductDialog.product.setRating(setUserProductRatingResponse.getRating());
        RateProductDialog.product.setNumberOfRatings(setUserProductRatingResponse.getNumberOfRatings());
        MainApp.getInstance().appExecutors.diskIO.execute(RatingSaver.INSTANCE);
        Intent intent = new Intent();
        // The new rating travels in the intent under the RATING key.
        intent.putExtra("RATING", setUserProductRatingResponse.getRating());
        if (this.owner.getTargetFragment() != null) {
            // Request code 1002 carries the new rating to the target fragment.
            this.owner.getTargetFragment().onActivityResult(1002, Activity.RESULT_OK, intent);
        }
        // The sheet may have been closed before the reply came: the thanks need it still shown.
        if (this.owner.isAdded()) UiUtils.showAlert(this.owner.getActivity(), this.owner.getString(R.string.thank_you_rating));
        UiUtils.dismissProgressDialog();
        this.owner.dismiss();
    }

    @Override
    public void onFailure(Call<SetUserProductRatingResponse> call, Throwable t) {
        // A failed call ends the same way as an empty reply: an error toast, the progress dialog
        // closed and the sheet dismissed through dismissAndReturn.
        t.printStackTrace();
        UiUtils.showFancyToast(MainApp.getInstance().getString(R.string.error), 3);
        UiUtils.dismissProgressDialog();
        RateProductDialog.dismissAndReturn(this.owner);
    }
}
