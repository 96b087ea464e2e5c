/*
 * Tracks which sort option is checked in the sort dialog by writing a code into the host's
 * filterType, which ApplyFilterClickListener later sends back.
 */
package app.home;

import android.widget.RadioGroup;

public final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SortDialogFragment host;
    public FilterCheckedListener(final SortDialogFragment host) {
        this.host = host;
    }
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Codes are 0 newest first, 1 brand A-Z, 2 brand Z-A and 3 rating, matching the sortMode
        // values SortProductsRunnable checks. An id that matches none of them leaves filterType
        // unchanged.
        if (checkedId == host.binding.newestFirstButton.getId()) {
            host.filterType = 0;
        } else if (checkedId == host.binding.brandAzButton.getId()) {
            host.filterType = 1;
        } else if (checkedId == host.binding.brandZaButton.getId()) {
            host.filterType = 2;
        } else if (checkedId == host.binding.ratingButton.getId()) {
            host.filterType = 3;
        }
    }

}
