/*
 * A ViewModel subclass that adds no fields or methods.
 */
package app.ui.productdetail;

import androidx.lifecycle.ViewModel;

public class ProductDetailViewModel extends ViewModel {

}
