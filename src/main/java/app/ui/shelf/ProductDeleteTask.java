package app.ui.shelf;

import app.di.DataRepository;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

/**
 * Deletes the shared product's row and then flags dataChanged.
 */
public final class ProductDeleteTask implements Runnable {

    public static final ProductDeleteTask INSTANCE = new ProductDeleteTask();

    public final void run() {
        ShelfProductEntity unused = ShelfProductFragment.currentProduct;
        DataRepository productRepository = MainApp.getInstance().getRepository();

        // Deletes by getId(), while the catalog matching in DeleteConfirmListener uses getDbId().
        int dbId = ShelfProductFragment.currentProduct.getId();
        productRepository.database.getProductDao().deleteShelfProductById(dbId);

        DataRepository.dataChanged.postValue(Boolean.TRUE);
    }
}
