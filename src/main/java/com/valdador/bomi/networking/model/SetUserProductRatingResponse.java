/*
 * Holds the result of setting a product rating: the product id, a rating count and the rating as a
 * double. Unlike the request body, its fields are lower-case, so default-naming Gson maps
 * productId, numberOfRatings and rating. AppDatabase's 13-to-14 migration adds matching rating and
 * numberOfRatings columns to products and shelf.
 */
package com.valdador.bomi.networking.model;

public class SetUserProductRatingResponse {

    private int productId;
    private int numberOfRatings;
    private double rating;

    public SetUserProductRatingResponse() {
    }

    public int getNumberOfRatings() {
        return numberOfRatings;
    }

    public int getProductId() {
        return productId;
    }

    public double getRating() {
        return rating;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public SetUserProductRatingResponse(int productId, int numberOfRatings, double rating) {
        this.productId = productId;
        this.numberOfRatings = numberOfRatings;
        this.rating = rating;
    }
}
