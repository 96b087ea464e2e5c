/*
 * Holds a shelf product's details: open and expiration times, note, price and rating data, with
 * Gson mapping fields through their SerializedName keys. It can be built empty, built from
 * explicit values, or copied from a ProductListEntity. equals and hashCode use the id field alone,
 * so two objects with different contents but the same id count as one in sets, maps and list
 * lookups.
 */
package com.valdador.bomi.persistance.db.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShelfProductEntity implements Serializable {

    /**
     * The key for equals and hashCode; it stays 0 until set.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("rating")
    public double rating = 0;
    @SerializedName("numberOfRatings")
    public int numberOfRatings = 0;
    @SerializedName("price")
    public double price = 0;
    @SerializedName("productName")
    public String productName;
    @SerializedName("brand")
    public String brand;
    /**
     * The copy constructor fills this from ProductListEntity.getDbId. It is kept separate from id.
     */
    @SerializedName("dbId")
    public int dbId;
    @SerializedName("ingredients")
    public String ingredients;
    @SerializedName("category")
    public String category;
    @SerializedName("url")
    public String url;
    @SerializedName("note")
    public String note;
    /**
     * dateOpen and dateExpiration are boxed Longs. They may be null when the object is built by
     * the no-argument constructor, or by Gson without these keys. The copy constructor uses 0
     * rather than null.
     */
    @SerializedName("dateOpen")
    public Long dateOpen;
    @SerializedName("dateExpiration")
    public Long dateExpiration;

    public ShelfProductEntity() {
    }

    /**
     * Copies every argument as given. id stays 0 until setId or Gson fills it.
     */
    public ShelfProductEntity
            (String productName, String brand, int dbId, String ingredients,
             String category, String url, String note,
             Long dateOpen, Long dateExpiration, double rating, int numberOfRatings, double price) {
        this.productName = productName;
        this.brand = brand;
        this.dbId = dbId;
        this.ingredients = ingredients;
        this.category = category;
        this.url = url;
        this.note = note;
        this.dateOpen = dateOpen;
        this.dateExpiration = dateExpiration;
        this.rating = rating;
        this.numberOfRatings = numberOfRatings;
        this.price = price;
    }

    /**
     * Takes the list item's dbId but not its id, so id stays 0. Because equals compares only id,
     * all such new copies compare equal until an id is set. note becomes empty, both dates become
     * 0, and price keeps its default of 0.
     */
    public ShelfProductEntity(ProductListEntity entity) {
        this.productName = entity.getProductName();
        this.brand = entity.getBrand();
        this.dbId = entity.getDbId();
        this.ingredients = entity.getIngredients();
        this.category = entity.getCategory();
        this.url = entity.getUrl();
        this.note = "";
        this.dateOpen = 0l;
        this.dateExpiration = 0l;
        this.rating = entity.getRating();
        this.numberOfRatings = entity.getNumberOfRatings();
    }


    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public Long getDateExpiration() {
        return dateExpiration;
    }

    public Long getDateOpen() {
        return dateOpen;
    }

    public int getDbId() {
        return dbId;
    }

    public int getId() {
        return id;
    }

    public String getIngredients() {
        // Inserts a space after every comma for display, so "water,glycerin" comes back as "water,
        // glycerin". The stored field is unchanged, and null stays null.
        return (ingredients != null) ? ingredients.replace(",", ", ") : ingredients;
    }

    public String getNote() {
        return note;
    }

    public int getNumberOfRatings() {
        return numberOfRatings;
    }

    public double getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public double getRating() {
        return rating;
    }

    public String getUrl() {
        return url;
    }

    public void setBrand(String brand) {

        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDateExpiration(Long dateExpiration) {
        this.dateExpiration = dateExpiration;
    }

    public void setDateOpen(Long dateOpen) {
        this.dateOpen = dateOpen;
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

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** A shelf product is its shelf row, so the copies kept in routines match the row by id. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ShelfProductEntity && ((ShelfProductEntity) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        // Prints the raw ingredients field, without the spacing that getIngredients adds.
        return "ShelfProductEntity{" +
                "id=" + id +
                ", productName='" + productName + '\'' +
                ", brand='" + brand + '\'' +
                ", category='" + category + '\'' +
                ", url='" + url + '\'' +
                ", note='" + note + '\'' +
                ", ingredients='" + ingredients + '\'' +
                ", dateOpen=" + dateOpen +
                ", dateExpiration=" + dateExpiration +
                ", dbId=" + dbId +
                ", rating=" + rating +
                ", numberOfRatings=" + numberOfRatings +
                ", price=" + price +
                '}';
    }
}
