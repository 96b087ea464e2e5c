package app.billing;

import android.widget.ImageView;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;

import f.d.a.c;
import f.d.a.k.p.i_2;

public final class ProductImageLoader implements Runnable {
    public final ProductListEntity product;
    public final ImageView imageView;

    public ProductImageLoader(ProductListEntity productListEntity, ImageView imageView) {
        this.product = productListEntity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Loads the product's URL into imageView with ic_placeholder_product in the chain, using
        // the application context instead of the view's.
        c.d(MainApp.getInstance().getApplicationContext()).q(this.product.getUrl()).h(i_2.a).k().j(R.drawable.ic_placeholder_product).K(this.imageView);
    }
}
