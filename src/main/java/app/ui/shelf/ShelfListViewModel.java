/*
 * Empty ViewModel that adds no fields or methods to ViewModel.
 */
package app.ui.shelf;

import androidx.lifecycle.ViewModel;

public class ShelfListViewModel extends ViewModel {
}
