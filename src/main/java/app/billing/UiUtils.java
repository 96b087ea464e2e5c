/*
 * Static helpers for the app's screens: dp-to-pixel and dimension lookups, hiding the soft
 * keyboard, loading product pictures with Glide, and showing banners, dialogs and custom toasts.
 * Every helper reaches resources and system services through the MainApp singleton, so the
 * application must already be running. The two image loaders build a URL from a product id and a
 * size name, let Glide cache and place the picture, and on failure queue a fallback loader on the
 * app's main-thread executor. showLoadingDialog and dismissProgressDialog share the static
 * progressDialog, so a dismiss closes whichever loading dialog was stored last.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.tapadoo.alerter.Alerter;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.ui.dialog.AlertDialogData;
import app.ui.dialog.ImageAlertDialog;
import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;
import com.valdador.bomi.utils.ImageUtils;

import java.util.Objects;

public class UiUtils {

    /**
     * Holds the most recently built loading dialog. It stays set after it is dismissed, so a later
     * showLoadingDialog call from the same activity shows the same instance again.
     */
    public static SweetAlertDialog progressDialog;

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds to the
     * nearest pixel for non-negative dp. For example, 10 dp at density 2.625 gives 26.25 + 0.5 =
     * 26.75, which is cast to 26.
     */
    public static int dpToPx(int dp) {
        float density = MainApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns the dimension resource as a float already scaled to pixels for the current display.
     * An unknown id makes Resources throw.
     */
    public static float getDimension(int id) {
        return MainApp.getInstance().getResources().getDimension(id);
    }

    /**
     * Hides the soft keyboard of the window that holds the view, found through the view's window
     * token. Flags 0 asks for no special hide behaviour.
     */
    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) MainApp.getInstance().getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        // requireNonNull turns a missing input method service into an immediate
        // NullPointerException.
        Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does nothing when no loading dialog has been created yet.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * isLarge picks the large or small size name from ImageUtils, which becomes the file name,
     * with a .jpg suffix, under the product's id on the image host.
     */
    public static void loadProductImage(@NonNull final ProductListEntity productEntity,
            @NonNull final ImageView imageView, boolean isLarge) {
        String imageName = (isLarge ? ImageUtils.getLargeImageSize()
                : ImageUtils.getSmallImageSize()) + ".jpg";
        StringBuilder url = new StringBuilder("https://cdn.productshelf.example/products/images/")
                .append(productEntity.getId())
                .append("/")
                .append(imageName);

        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                // hand the failed load over to a fallback loader, queued on the main thread
                MainApp.getInstance()
                        .appExecutors
                        .mainThread
                        .execute(new ProductImageLoader(productEntity, imageView));
                // Returning false lets Glide still notify the target before the queued fallback
                // loader runs.
                return false;
            }

            // Returning false leaves Glide to put the loaded drawable into the view itself.
            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        // The application context ties the request to the app's lifetime, not an activity's.
        // DiskCacheStrategy.ALL keeps both the downloaded file and the resized result on disk. The
        // placeholder shows while the load runs, and fitCenter scales the picture to fit the view
        // while keeping its aspect ratio.
        Glide.with(MainApp.getInstance().getApplicationContext())
                .load(url.toString())
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_product)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Follows the same flow as loadProductImage, but the URL uses the catalogue dbId, which is
     * resolved first while it is still 0.
     */
    public static void loadShelfProductImage(@NonNull final ShelfProductEntity productEntity,
            @NonNull final ImageView imageView, boolean isLarge) {
        String imageName = (isLarge ? ImageUtils.getLargeImageSize()
                : ImageUtils.getSmallImageSize()) + ".jpg";

        // look up and store the catalogue id before it is used in the image URL
        if (productEntity.getDbId() == 0) {
            // The lookup result is cast to int to fit dbId.
            productEntity.setDbId((int) MainApp.getInstance().getDatabase().getProductDao()
                    .getDbIdByNameAndBrand(productEntity.getProductName(), productEntity.getBrand()));
            // Saving the entity lets the next call for this product find a non-zero dbId and skip
            // the lookup. If the lookup yields 0, the lookup runs again on every call.
            MainApp.getInstance().getDatabase().getProductDao().updateShelfProduct(productEntity);
        }
        StringBuilder url = new StringBuilder("https://cdn.productshelf.example/products/images/")
                .append(productEntity.getDbId())
                .append("/")
                .append(imageName);

        // The failure path queues ShelfImageLoader with this entity, which by now carries the
        // resolved dbId.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                // hand the failed load over to a fallback loader, queued on the main thread
                MainApp.getInstance()
                        .appExecutors
                        .mainThread
                        .execute(new ShelfImageLoader(productEntity, imageView));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        Glide.with(MainApp.getInstance().getApplicationContext())
                .load(url.toString())
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placeholder_product)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Shows a banner with the text, a heart icon and the mint background.
     */
    public static void showAlert(Activity activity, String text) {
        Alerter alerter = Alerter.create(activity);
        alerter.setText(text);
        alerter.setBackgroundColorRes(R.color.mint_shade2);
        alerter.setIcon(R.drawable.ic_filledheart);
        // The banner stays for 1500 ms unless it is swiped away first.
        alerter.setDuration(1500L);
        alerter.enableSwipeToDismiss();
        alerter.show();
    }

    /**
     * Shows the image dialog with the congratulations icon and a localized OK button. The button's
     * listener is built around this same dialog instance, and data is assigned before show() is
     * called.
     */
    public static void showCongratulationsDialog(Activity activity, String title, String message) {
        ImageAlertDialog alertDialog = new ImageAlertDialog(activity);
        AlertDialogData dialogData = new AlertDialogData();
        dialogData.title = title;
        dialogData.message = message;
        dialogData.iconResId = R.drawable.ic_congratulations;
        dialogData.buttonText = activity.getString(R.string.ok);
        dialogData.clickListener = new AlertDismissListener(alertDialog);
        alertDialog.data = dialogData;
        alertDialog.show();
    }

    /**
     * alertType is passed straight to the dialog constructor. title must not be null; an empty
     * title leaves the title unset.
     */
    public static void showDialog(Activity activity, String title, String message, int alertType) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, alertType);
        // Tapping outside the dialog cancels it. The confirm label below is the literal OK, not a
        // string resource.
        dialog.setCanceledOnTouchOutside(true);
        if (!title.isEmpty()) {
            dialog.setTitleText(title);
        }
        dialog.setContentText(message);
        dialog.setConfirmText("OK");
        dialog.show();
    }

    /**
     * The dialog is made again when the calling activity is not the one it was created with.
     */
    public static void showLoadingDialog(Activity activity) {
        // The dialog is rebuilt when none exists yet or the stored one belongs to another
        // activity, because a dialog's window belongs to the activity it was created with.
        if (progressDialog == null || progressDialog.getOwnerActivity() != activity) {
            progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            // Recording the owner lets the check above recognise this dialog on the next call.
            progressDialog.setOwnerActivity(activity);
        }
        // The colour, title and non-cancelable state are applied again on every call, including
        // when the dialog is reused.
        ProgressHelper progressHelper = progressDialog.getProgressHelper();
        @ColorInt
        int color = ContextCompat.getColor(activity, R.color.mint);
        // set the progress bar colour and refresh the helper
        progressHelper.setBarColor(color);
        progressDialog.setTitleText(activity.getString(R.string.loading));
        // Back presses and outside taps can't close the dialog, so it stays up until it is
        // dismissed in code, for example by dismissProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Shows a short toast with a custom layout, built from the application context so no activity
     * is needed. type picks the background shape and icon; any value other than 1 to 6 leaves both
     * as the layout defines them.
     */
    public static void showFancyToast(String text, int type) {
        MainApp application = MainApp.getInstance();

        Toast toast = new Toast(application);
        toast.setDuration(Toast.LENGTH_SHORT);

        // The layout is inflated without a parent, since the toast window hosts the view.
        View layout = LayoutInflater.from(application).inflate(R.layout.fancytoast_layout, null, false);

        TextView toastText = layout.findViewById(R.id.toast_text);
        LinearLayout toastType = layout.findViewById(R.id.toast_type);
        ImageView toastIcon = layout.findViewById(R.id.toast_icon);

        ImageView imageView = layout.findViewById(R.id.imageView4);
        toastText.setText(text);
        // imageView4 is hidden for every type.
        imageView.setVisibility(View.GONE);

        // For example, type 3 gives the error shape with the clear icon, and type 5 uses the
        // default shape and hides the icon completely.
        switch (type) {
            case 6:
                toastType.setBackgroundResource(R.drawable.confusing_shape);
                toastIcon.setImageResource(R.drawable.ic_refresh_black_24dp);
                break;
            case 5:
                toastType.setBackgroundResource(R.drawable.default_shape);
                toastIcon.setVisibility(View.GONE);
                break;
            case 4:
                toastType.setBackgroundResource(R.drawable.info_shape);
                toastIcon.setImageResource(R.drawable.ic_info_outline_black_24dp);
                break;
            case 1:
                toastType.setBackgroundResource(R.drawable.success_shape);
                toastIcon.setImageResource(R.drawable.ic_check_black_24dp);
                break;
            case 2:
                toastType.setBackgroundResource(R.drawable.warning_shape);
                toastIcon.setImageResource(R.drawable.ic_pan_tool_black_24dp);
                break;
            case 3:
                toastType.setBackgroundResource(R.drawable.error_shape);
                toastIcon.setImageResource(R.drawable.ic_clear_black_24dp);
                break;
        }

        toast.setView(layout);
        toast.show();
    }
}
