/*
 * Runnable that closes the product screen through StringHelper.goBack; DeleteConfirmListener posts
 * it 300 ms after removing the product.
 */
package app.ui.shelf;

import app.util.StringHelper;

public final class DelayedCloseTask implements Runnable {

    public final ShelfProductFragment fragment;

    public DelayedCloseTask(ShelfProductFragment shelfProductFragment) {
        this.fragment = shelfProductFragment;
    }

    @Override
    public void run() {
        StringHelper.goBack(this.fragment.activity);
    }
}
