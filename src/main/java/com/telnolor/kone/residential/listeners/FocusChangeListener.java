package com.telnolor.kone.residential.listeners;

import android.view.View;

/**
 * Listens to the focus change event of a {@link View} and forwards it to a
 * {@link FocusChangeHandler} together with the position given at construction.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {


  final FocusChangeHandler handler;

  /**
   * Fixed at construction. Every focus event reports this value, so a view reused for another
   * position needs a new listener.
   */
  final int position;

  /**
   * Constructor.
   *
   * @param handler a {@link FocusChangeHandler} that handles the event
   * @param position the position passed to the handler with each event
   */
  public FocusChangeListener(final FocusChangeHandler handler, final int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Called both when focus is gained and when it is lost; hasFocus tells the handler which one
    // happened.
    this.handler.onViewFocusChanged(this.position, v, hasFocus);
  }


  /**
   * A handler for the focus change event of a {@link View}.
   */
  public interface FocusChangeHandler {

    /**
     * The event gets forwarded to this method with the View, the new focus state and the position.
     * @param position the position given to the listener
     * @param v the view whose focus changed.
     * @param hasFocus true if the View gets focus, otherwise it is false.
     */
    void onViewFocusChanged(final int position, final View v, final boolean hasFocus);

  }


}
