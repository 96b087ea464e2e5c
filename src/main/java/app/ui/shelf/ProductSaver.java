/*
 * Background job, run from onPause on the disk executor, that writes the static current product
 * through saveShelfProduct.
 */
package app.ui.shelf;

import com.valdador.bomi.application.MainApp;

public final class ProductSaver implements Runnable {

    public static final ProductSaver INSTANCE = new ProductSaver();

    public final void run() {
        MainApp.getInstance().getRepository().saveShelfProduct(ShelfProductFragment.currentProduct);
    }
}
