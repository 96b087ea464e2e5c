/*
 * Data access for shelf products and the product list: reads come back as LiveData lists, and
 * writes are single or batch inserts, updates and a delete by id.
 */
package app.cache.task.dao;

import androidx.lifecycle.LiveData;

import com.valdador.bomi.persistance.db.entity.ProductListEntity;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import java.util.ArrayList;
import java.util.List;

public interface ProductDao {

    LiveData<List<ShelfProductEntity>> getShelfProducts();

    long insertShelfProduct(ShelfProductEntity shelfProductEntity);

    LiveData<List<ProductListEntity>> getProductList();

    void deleteShelfProductById(int id);

    void insertProduct(ProductListEntity product);

    /**
     * The batch methods take an ArrayList, not a List, so callers must pass that concrete type.
     */
    void insertProducts(ArrayList<ProductListEntity> entityList);

    void insertShelfProducts(ArrayList<ShelfProductEntity> entityList);


    void updateShelfProduct(ShelfProductEntity entity);


    void updateProduct(ProductListEntity entity);

    long getDbIdByNameAndBrand(String name, String brand);

}
