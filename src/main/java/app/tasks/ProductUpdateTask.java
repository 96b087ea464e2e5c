/*
 * Inserts a prepared list of product entities through the product DAO when run, then logs the
 * update.
 */
package app.tasks;

import com.valdador.bomi.application.MainApp;

import app.logger.Logger;

import java.util.ArrayList;

public final class ProductUpdateTask implements Runnable {
    /**
     * A raw list as built by the caller, passed to insertProducts unchanged.
     */
    public final ArrayList products;

    public ProductUpdateTask(final ArrayList products) {
        this.products = products;
    }

    @Override
    public void run() {
        MainApp.getInstance().getRepository().database.getProductDao().insertProducts(products);
        Logger.error("Updated db with latest modified products");
    }
}
