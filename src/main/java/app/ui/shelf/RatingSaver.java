/*
 * Background job that stores whatever product RateProductDialog's static field holds, through
 * saveShelfProduct.
 */
package app.ui.shelf;

import com.valdador.bomi.application.MainApp;

public final class RatingSaver implements Runnable {

    public static final RatingSaver INSTANCE = new RatingSaver();

    public final void run() {
        MainApp.getInstance().getRepository().saveShelfProduct(RateProductDialog.product);
    }
}
