/*
 * Loads a product's image from its URL into an ImageView with Glide when run. Images are cached on
 * disk in original and transformed form and scaled to fit inside the view, and a placeholder
 * drawable appears if loading fails.
 */
package app.billing;

import android.widget.ImageView;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ProductImageLoader implements Runnable {
    public final ProductListEntity product;
    public final ImageView imageView;

    public ProductImageLoader(ProductListEntity productListEntity, ImageView imageView) {
        this.product = productListEntity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Glide is bound to the application context rather than an activity, so the request is not
        // cancelled with the activity's lifecycle.
        Glide.with(MainApp.getInstance().getApplicationContext()).load(this.product.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().error(R.drawable.ic_placeholder_product).into(this.imageView);
    }
}
