package app.ui.product;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.di.DataRepository;

import java.util.Objects;

/**
 * Inserts the fragment's product into the database on a background thread.
 */
public final class InsertProductTask implements Runnable {
    public final AddCustomProductFragment __parent;

    public InsertProductTask(AddCustomProductFragment fragment) {
        this.__parent = fragment;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(__parent);
        DataRepository dataRepository = MainApp.getInstance().getRepository();
        ShelfProductEntity shelfProductEntity = __parent.product;
        Objects.requireNonNull(dataRepository);
        // The change flag is raised before the insert runs.
        DataRepository.dataChanged.postValue(true);

        long id = dataRepository.database.getProductDao().insertShelfProduct(shelfProductEntity);
        // The generated row id is narrowed to int and written back onto the same product object.
        __parent.product.setId((int) id);
    }
}
