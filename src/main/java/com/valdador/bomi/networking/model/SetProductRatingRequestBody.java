/*
 * Pairs a product id with a rating for that product. Both are plain ints with no range check, so
 * any value is kept as given, under the keys "ProductId" and "Rating" with default Gson naming.
 */
package com.valdador.bomi.networking.model;

public class SetProductRatingRequestBody {

    private int ProductId;
    private int Rating;

    public SetProductRatingRequestBody() {
    }

    public int getProductId() {
        return ProductId;
    }

    public int getRating() {
        return Rating;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setRating(int rating) {
        Rating = rating;
    }

    public SetProductRatingRequestBody(int ProductId, int Rating) {
        this.ProductId = ProductId;
        this.Rating = Rating;
    }
}
