package app.routine.ui;

import android.view.View;

import app.skin.core.events.ShelfProductsEvent;

public final class PostEventClick implements View.OnClickListener {
    public final ShelfFragment fragment;

    public PostEventClick(ShelfFragment shelfFragment) {
        this.fragment = shelfFragment;
    }

    @Override
    public final void onClick(View view) {
        ShelfFragment shelfFragment = this.fragment;
        // The checked products are read from the adapter before the shelf closes.
        m.b.a.c.b().f(new ShelfProductsEvent(shelfFragment.shelfAdapter.selectedProducts));
        shelfFragment.close();
    }
}
