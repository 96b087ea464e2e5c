/*
 * Runnable with the same body as LikeSaver: it saves the detail screen's selected product through
 * the repository, so the product's own state decides what is stored.
 */
package app.ui.productdetail;

import com.valdador.bomi.application.MainApp;

public final class UnlikeSaver implements Runnable {
    public static final UnlikeSaver INSTANCE = new UnlikeSaver();

    public UnlikeSaver() {
    }

    /**
     * Reads the static selectedProduct when it runs, not when it is posted.
     */
    public void run() {
        MainApp.getInstance().getRepository().saveProduct(ProductDetailFragment.selectedProduct);
    }
}
