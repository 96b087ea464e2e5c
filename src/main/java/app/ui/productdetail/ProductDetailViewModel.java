package app.ui.productdetail;

/**
 * Holds no state; product detail data lives in ProductDetailFragment's static fields.
 */
public class ProductDetailViewModel extends e.p.t {

}
