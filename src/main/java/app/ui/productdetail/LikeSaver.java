/*
 * Runnable that saves the product detail screen's selected product through the app repository. It
 * holds no state of its own.
 */
package app.ui.productdetail;

import com.valdador.bomi.application.MainApp;

public final class LikeSaver implements Runnable {
    public static final LikeSaver INSTANCE = new LikeSaver();

    public LikeSaver() {
    }

    /**
     * Reads the static selectedProduct when it runs, not when it is posted.
     */
    public void run() {
        MainApp.getInstance().getRepository().saveProduct(ProductDetailFragment.selectedProduct);
    }
}
