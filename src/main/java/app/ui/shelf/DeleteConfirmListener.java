/*
 * Confirmed-delete handler. The shelf row is deleted on a background thread. The matching
 * catalogue entry in the activity's product list is unflagged and saved. A long snackbar reports
 * the removal, and the screen closes shortly after.
 */
package app.ui.shelf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;

import com.google.android.material.snackbar.Snackbar;
import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final ShelfProductFragment fragment;

    public DeleteConfirmListener(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The delete is queued and not awaited, so it can finish before or after the list update
        // below.
        AsyncTask.execute(ProductDeleteTask.INSTANCE);
        // Entries are matched by database id against the static current product. Only the first
        // match is changed; with no match the list is left as is.
        for (ProductListEntity entry : fragment.activity.productList) {
            if (entry.getDbId() == ShelfProductFragment.currentProduct.getDbId()) {
                entry.setAddedToShelf(false);
                MainApp.getInstance().getRepository().saveProduct(entry);
                break;
            }
        }

        Snackbar snackbar = Snackbar.make(fragment.activity.getWindow().getDecorView().findViewById(android.R.id.content), fragment.getString(R.string.product_removed_shelf), Snackbar.LENGTH_LONG);
        snackbar.show();
        // The Handler binds to the click's main-thread looper, so the screen closes on that thread
        // 300 ms later.
        new Handler().postDelayed(new DelayedCloseTask(fragment), 300);
    }
}
