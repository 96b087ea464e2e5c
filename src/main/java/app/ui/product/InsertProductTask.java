/*
 * Inserts the form's shared product through the product DAO; SaveProductClickListener runs it off
 * the main thread with AsyncTask.execute.
 */
package app.ui.product;

import com.valdador.bomi.application.MainApp;

import app.di.DataRepository;

import java.util.Objects;

public final class InsertProductTask implements Runnable {
    public final AddCustomProductFragment fragment;

    public InsertProductTask(AddCustomProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DataRepository dataRepository = MainApp.getInstance().getRepository();
        Objects.requireNonNull(dataRepository);
        // The change flag is posted before the insert, so observers may react before the row
        // exists.
        DataRepository.dataChanged.postValue(true);

        long id = dataRepository.database.getProductDao().insertShelfProduct(fragment.product);
        // The DAO's long row id is narrowed to int for the entity.
        fragment.product.setId((int) id);
    }
}
