/*
 * Holds a product list item, which is filled by setters, by the constructors, or from a JSON
 * object read with the lenient opt methods. Java serialization goes through writeObject and
 * readObject, and the two must stay in step: first the default fields, then the properties array
 * as one JSON string that may be null. Apart from that, the class is plain state with getters and
 * setters.
 */
package com.valdador.bomi.persistance.db.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListEntity implements Serializable {
    public int id;
    private String productName;
    private String brand;
    private boolean isAddedToShelf;
    private boolean isSavedToWishlist;
    private String ingredients;
    private String category;
    private String ribbon;
    private String url;
    /**
     * Zero until set. The JSON constructor also falls back to 0 when the rating key is missing.
     */
    private double rating = 0;
    private int numberOfRatings = 0;
    private int priority;
    private String lastModifiedDate;
    // JSONArray is not Serializable: it is written as its JSON text (writeObject, readObject).
    private transient JSONArray properties;

    /**
     * The JSON constructor fills this from the same "id" key as id, so the two match for objects
     * built that way.
     */
    private int dbId;

    public ProductListEntity() {
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public int getDbId() {
        return dbId;
    }

    public int getId() {
        return id;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public int getNumberOfRatings() {
        return numberOfRatings;
    }

    public int getPriority() {
        return priority;
    }

    public String getProductName() {
        return productName;
    }

    public JSONArray getProperties() {
        return properties;
    }

    public double getRating() {
        return rating;
    }

    public String getRibbon() {
        return ribbon;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAddedToShelf() {
        return isAddedToShelf;
    }

    public boolean isSavedToWishlist() {
        return isSavedToWishlist;
    }

    public void setAddedToShelf(boolean addedToShelf) {
        isAddedToShelf = addedToShelf;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProperties(JSONArray properties) {
        this.properties = properties;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRibbon(String ribbon) {
        this.ribbon = ribbon;
    }

    public void setSavedToWishlist(boolean savedToWishlist) {
        isSavedToWishlist = savedToWishlist;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ProductListEntity(String brand, String productName) {
        this.productName = productName;
        this.brand = brand;
    }

    /**
     * Leaves id, dbId, lastModifiedDate, properties and isSavedToWishlist at their defaults. The
     * ratings argument goes into rating and ratingsCount goes into numberOfRatings.
     */
    public ProductListEntity(String productName, String brand, String ingredients,
                             String category, String ribbon, String url,
                             boolean isAddedToShelf, int priority, double ratings, int ratingsCount) {
        this.productName = productName;
        this.brand = brand;
        this.ingredients = ingredients;
        this.category = category;
        this.ribbon = ribbon;
        this.url = url;
        this.isAddedToShelf = isAddedToShelf;
        this.ingredients = ingredients;
        this.priority = priority;
        this.rating = ratings;
        this.numberOfRatings = ratingsCount;
    }

    /**
     * Missing string keys come back as empty strings and missing int keys as 0. A missing or
     * non-array properties value leaves properties null. Fields with no key read here keep their
     * defaults; these include category, ribbon and the shelf and wishlist flags.
     */
    public ProductListEntity(JSONObject object) {
        id = object.optInt("id");
        productName = object.optString("name");
        brand = object.optString("brand");
        ingredients = object.optString("ingredients");
        priority = object.optInt("priority");
        ingredients = object.optString("ingredients");
        url = object.optString("url");
        lastModifiedDate = object.optString("lastModifiedDate");
        properties = object.optJSONArray("properties");
        dbId = object.optInt("id");
        rating = object.optDouble("rating",0);
        numberOfRatings = object.optInt("numberOfRatings",0);
    }

    /**
     * Writes the non-transient fields, then writes properties as its JSON text, or null when there
     * is no array. readObject reads these back in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(properties == null ? null : properties.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads the value written after the default fields. For an object without properties this
        // is null, and properties stays null.
        String json = (String) in.readObject();
        try {
            properties = json == null ? null : new JSONArray(json);
        } catch (JSONException e) {
            // Malformed JSON text is rethrown as an IOException, so it reaches the caller through
            // the stream's declared exception type.
            throw new IOException(e);
        }
    }
}
