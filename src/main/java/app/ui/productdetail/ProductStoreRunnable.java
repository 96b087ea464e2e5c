/*
 * Saves ProductDetailFragment.selectedProduct through the app repository when run. The detail
 * screen runs it with AsyncTask.execute, and it reads the static field at run time, not when it is
 * queued.
 */
package app.ui.productdetail;

import com.valdador.bomi.application.MainApp;

public final class ProductStoreRunnable implements Runnable {
    public static final ProductStoreRunnable INSTANCE;

    public final void run() {
        MainApp.getInstance().getRepository()
                .saveProduct(ProductDetailFragment.selectedProduct);
    }

    static {
        // It holds no state, so a single shared instance serves every call.
        INSTANCE = new ProductStoreRunnable();
    }
}
