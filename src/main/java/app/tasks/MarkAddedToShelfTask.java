/*
 * Finds the listed product with the same db id as the shelf product, marks it as added to the
 * shelf and saves it through the repository.
 */
package app.tasks;

import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

public final class MarkAddedToShelfTask implements Runnable {
    public final ShelfProductEntity product;
    public final MainActivity activity;

    public MarkAddedToShelfTask(MainActivity activity, ShelfProductEntity product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void run() {
        final int id = product.getDbId();
        for (ProductListEntity listedProduct : activity.productList)
            if (listedProduct.getDbId() == id) {
                listedProduct.setAddedToShelf(true);
                MainApp.getInstance().getRepository().saveProduct(listedProduct);
                break;
            }
    }
}
