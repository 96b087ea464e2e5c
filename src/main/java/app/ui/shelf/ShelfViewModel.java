/*
 * Empty ViewModel with no state or methods of its own.
 */
package app.ui.shelf;

import androidx.lifecycle.ViewModel;

public class ShelfViewModel extends ViewModel {
    public ShelfViewModel() {
    }
}
