package com.telnolor.kone.residential.listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Listens to the after text changed event of a text view and forwards it to a
 * {@link TextChangeHandler} together with the position given at construction.
 */
public final class TextChangeListener implements TextViewBindingAdapter.AfterTextChanged {


  final TextChangeHandler handler;

  /**
   * Fixed at construction. Each text change reports this value, so a view reused for another
   * position needs a new listener.
   */
  final int position;

  /**
   * Constructor.
   *
   * @param handler a {@link TextChangeHandler} that handles the event
   * @param position the position passed to the handler with each event
   */
  public TextChangeListener(final TextChangeHandler handler, final int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void afterTextChanged(final Editable s) {
    // The Editable is passed on as it is, not copied. Its contents can change after the handler
    // returns, so a handler that keeps the text should copy it.
    this.handler.onTextChanged(this.position, s);
  }

  /**
   * A handler for the after text changed event of a text view.
   */
  public interface TextChangeHandler {

    /**
     * The event gets forwarded to this method with the new text and the position.
     * @param position the position given to the listener
     * @param text new text
     */
    void onTextChanged(final int position, final Editable text);

  }


}
