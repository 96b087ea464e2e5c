package app.ui.productdetail;

import com.valdador.bomi.application.MainApp;

public final class ProductInsertRunnable implements Runnable {
    public static final ProductInsertRunnable INSTANCE = new ProductInsertRunnable();

    public ProductInsertRunnable() {
    }

    /**
     * Reads the static selectedProduct when it runs, not when it is posted.
     */
    public void run() {
        MainApp.getInstance().getRepository().saveProduct(ProductDetailFragment.selectedProduct);
    }
}
