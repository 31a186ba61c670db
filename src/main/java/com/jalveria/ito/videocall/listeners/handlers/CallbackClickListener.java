/*
 * Turns a view click into a ClickCallback.onItemClick call that carries a position fixed at
 * construction, so one callback can serve many views and still tell which one was clicked.
 */
package com.jalveria.ito.videocall.listeners.handlers;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public CallbackClickListener(ClickCallback itemCallback, int position) {
        this.callback = itemCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
