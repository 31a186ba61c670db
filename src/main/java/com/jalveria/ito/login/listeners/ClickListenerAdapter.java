/*
 * Turns a plain View click into a call on a shared ClickHandler, tagged with the fixed int given
 * at construction. One handler can thus tell several views apart by that id, which is passed
 * through unchanged with the clicked view.
 */
package com.jalveria.ito.login.listeners;

public final class ClickListenerAdapter implements android.view.View.OnClickListener{
    final com.jalveria.ito.login.listeners.ClickListenerAdapter.ClickHandler listener;
    final int position;
    public ClickListenerAdapter(com.jalveria.ito.login.listeners.ClickListenerAdapter.ClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onClick(android.view.View callbackArg) {
        this.listener.onClick(this.position, callbackArg);
    }
    public interface ClickHandler {
        public void onClick(int position,android.view.View callbackArg);
    }
}
