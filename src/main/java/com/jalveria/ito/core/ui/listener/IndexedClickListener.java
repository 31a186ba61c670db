/*
 * Forwards a view click to ClickHandler.onItemClick together with the index fixed at construction,
 * so one handler can serve many views and tell them apart.
 */
package com.jalveria.ito.core.ui.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IndexedClickListener implements View.OnClickListener {

    public IndexedClickListener(@NotNull ClickHandler clickHandler, int index) {
        super();
        this.handler = clickHandler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.handler.onItemClick(this.index, view);
    }

    @NotNull
    final ClickHandler handler;

    /**
     * Set once per listener; onClick reads it but never changes it.
     */
    final int index;

    public interface ClickHandler {
        void onItemClick(int index, @Nullable View view);
    }
}
