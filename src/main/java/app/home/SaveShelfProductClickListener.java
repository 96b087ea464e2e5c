/*
 * Runs when the add-to-shelf dialog's save button is tapped. It copies the note and price onto the
 * shelf product, whose dates the date listeners already set. It then logs an analytics event,
 * posts a ShelfProductEvent on the default EventBus, reports success to any target fragment under
 * request code 1001, and closes the dialog.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.DateUtils;

import app.events.ShelfProductEvent;

import org.greenrobot.eventbus.EventBus;

public final class SaveShelfProductClickListener implements View.OnClickListener {
    public final AddToShelfDialogFragment dialog;
    public final ShelfProductEntity product;

    @Override
    public final void onClick(View v) {
        // The note is always overwritten, with an empty string when the field is empty.
        product.setNote(dialog.binding.noteInput.getText().toString());
        String priceText = dialog.binding.priceInput.getText().toString();
        if (!priceText.isEmpty()) {
            // Removes every character except digits, '?', '!' and '.'. For example, "$4.50"
            // becomes "4.50" and "4,50" becomes "450".
            priceText = priceText.replaceAll("[^0-9?!\\.]", "");
            if (priceText != null && !priceText.isEmpty())
                try {
                    // Leftovers such as "1.2.3" or "?" fail to parse. The stack trace is printed
                    // and the price stays as it was.
                    product.setPrice(Double.parseDouble(priceText));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
        }
        Bundle bundle = new Bundle();
        bundle.putString("product_name", product.getProductName());
        bundle.putString("brand_name", product.getBrand());
        bundle.putString("date_open", DateUtils.formatDayMonthYear(product.getDateOpen()));
        bundle.putString("date_expiration", DateUtils.formatDayMonthYear(product.getDateExpiration()));
        FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("AddProductToShelf", bundle);
        EventBus.getDefault().post(new ShelfProductEvent(product));
        Intent data = new Intent();
        data.putExtra("added_to_shelf", true);
        // Only AddToShelfClickListener sets a target; ProductDetailFragment hides its add button
        // when it receives this result. A dialog opened from the product list has no target and
        // reports nothing.
        Fragment targetFragment = dialog.getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(1001, Activity.RESULT_OK, data);
        }
        dialog.dismiss();
    }


    public SaveShelfProductClickListener(AddToShelfDialogFragment dialog, ShelfProductEntity product) {
        this.dialog = dialog;
        this.product = product;
    }
}
