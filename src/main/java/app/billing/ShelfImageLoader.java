package app.billing;

import android.widget.ImageView;

import com.valdador.bomi.R;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import f.d.a.c;
import f.d.a.k.p.i_2;

public final class ShelfImageLoader implements Runnable {
    public final ShelfProductEntity shelfProduct;
    public final ImageView imageView;

    public ShelfImageLoader(ShelfProductEntity shelfProductEntity, ImageView imageView) {
        this.shelfProduct = shelfProductEntity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // Loads the shelf product's URL into imageView with ic_placeholder_product in the chain,
        // using the application context instead of the view's.
        c.d(MainApp.getInstance().getApplicationContext()).q(this.shelfProduct.getUrl()).h(i_2.a).k().j(R.drawable.ic_placeholder_product).K(this.imageView);
    }
}
