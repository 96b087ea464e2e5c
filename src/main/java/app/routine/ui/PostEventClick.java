package app.routine.ui;

import android.view.View;

import app.events.ShelfProductsEvent;
import org.greenrobot.eventbus.EventBus;

public final class PostEventClick implements View.OnClickListener {
    public final SelectProductsDialog fragment;

    public PostEventClick(SelectProductsDialog dialog) {
        this.fragment = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The checked products are read from the adapter before the shelf closes.
        EventBus.getDefault().post(new ShelfProductsEvent(fragment.adapter.selectedProducts));
        fragment.dismiss();
    }
}
