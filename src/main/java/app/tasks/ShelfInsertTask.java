/*
 * Inserts one shelf product through the DAO, posts a dataChanged signal, and writes the generated
 * row id back onto the product.
 */
package app.tasks;

import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.di.DataRepository;

public final class ShelfInsertTask implements Runnable {
    public final ShelfProductEntity product;

    public ShelfInsertTask(ShelfProductEntity product) {
        this.product = product;
    }

    @Override
    public void run() {
        DataRepository repository = MainApp.getInstance().getRepository();
        DataRepository.dataChanged.postValue(Boolean.TRUE);
        // The long id from insertShelfProduct is narrowed to int before setId.
        product.setId((int) repository.database.getProductDao().insertShelfProduct(product));
    }
}
