/*
 * Forwards afterTextChanged from a data-binding text watcher to a shared TextChangeHandler, along
 * with the fixed int id given at construction. One handler can thus serve several inputs; the
 * Editable is passed on as is.
 */
package com.jalveria.ito.login.listeners;

public final class TextChangedAdapter implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
    final com.jalveria.ito.login.listeners.TextChangedAdapter.TextChangeHandler listener;
    final int position;
    public TextChangedAdapter(com.jalveria.ito.login.listeners.TextChangedAdapter.TextChangeHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void afterTextChanged(android.text.Editable callbackArg) {
        this.listener.onTextChanged(this.position, callbackArg);
    }
    public interface TextChangeHandler {
        public void onTextChanged(int position,android.text.Editable callbackArg);
    }
}
