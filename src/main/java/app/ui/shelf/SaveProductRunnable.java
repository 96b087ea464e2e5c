/*
 * Stateless singleton task that stores whatever ShelfProductDialog.product holds at the moment it
 * runs.
 */
package app.ui.shelf;

import com.valdador.bomi.application.MainApp;

public final class SaveProductRunnable implements Runnable {
    public static final SaveProductRunnable INSTANCE = new SaveProductRunnable();

    @Override
    public final void run() {
        MainApp.getInstance().getRepository().saveShelfProduct(ShelfProductDialog.product);
    }
}
