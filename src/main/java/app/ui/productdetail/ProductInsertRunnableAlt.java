package app.ui.productdetail;

import com.valdador.bomi.application.MainApp;

public final class ProductInsertRunnableAlt implements Runnable {
    public static final ProductInsertRunnableAlt INSTANCE = new ProductInsertRunnableAlt();

    public ProductInsertRunnableAlt() {
    }

    /**
     * Reads the static selectedProduct when it runs, not when it is posted.
     */
    public void run() {
        MainApp.getInstance().getRepository().saveProduct(ProductDetailFragment.selectedProduct);
    }
}
