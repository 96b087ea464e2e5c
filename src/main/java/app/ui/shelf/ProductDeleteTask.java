/*
 * Background job that deletes the current product's shelf row by its local id, not its database
 * id. It then posts true to the shared dataChanged LiveData so that its observers refresh.
 */
package app.ui.shelf;

import app.di.DataRepository;

import com.valdador.bomi.application.MainApp;

public final class ProductDeleteTask implements Runnable {

    public static final ProductDeleteTask INSTANCE = new ProductDeleteTask();

    public final void run() {
        DataRepository repository = MainApp.getInstance().getRepository();

        int id = ShelfProductFragment.currentProduct.getId();
        repository.database.getProductDao().deleteShelfProductById(id);

        // postValue is used because run executes off the main thread, where setValue is not
        // allowed.
        DataRepository.dataChanged.postValue(Boolean.TRUE);
    }
}
