/*
 * Save handler for the add-product form. When a name is present, it copies name, brand and note
 * into the shared product and queues InsertProductTask in the background. It then logs an
 * AddCustomProduct analytics event and leaves the screen. With no name it only shows a toast.
 */
package app.ui.product;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;

import app.billing.UiUtils;
import app.util.StringHelper;

public final class SaveProductClickListener implements View.OnClickListener {
    public final AddCustomProductFragment fragment;

    /**
     * Saves details from form to a product object and adds that to database.
     * @param fragment AddCustomProductFragment reference
     */
    public SaveProductClickListener(AddCustomProductFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty is true for null or zero-length text, so an empty field blocks saving
        // while a name of only spaces passes.
        if (!TextUtils.isEmpty(fragment.binding.nameInput.getText())) {
            String productName = fragment.binding.nameInput.getText().toString();
            String brandName = fragment.binding.brandInput.getText().toString();
            fragment.product.setProductName(productName);
            fragment.product.setBrand(brandName);
            fragment.product.setNote(fragment.binding.noteInput.getText().toString());

            // The insert is queued, not awaited, so the screen goes back before the row is
            // written; the analytics bundle reads only the fields set just above.
            AsyncTask.execute(new InsertProductTask(fragment));
            Bundle bundle = new Bundle();
            bundle.putString("product_name", fragment.product.getProductName());
            bundle.putString("brand_name", fragment.product.getBrand());

            FirebaseAnalytics.getInstance(MainApp.getInstance().getApplicationContext()).logEvent("AddCustomProduct", bundle);
            StringHelper.goBack(fragment.activity);
        } else {
            UiUtils.showFancyToast(fragment.getString(R.string.enter_product_name), 3);
        }
    }
}
