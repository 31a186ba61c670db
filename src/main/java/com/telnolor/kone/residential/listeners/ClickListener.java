package com.telnolor.kone.residential.listeners;

import android.view.View;

/**
 * Listens to the click event of a {@link View} and forwards it to a
 * {@link ClickHandler} together with the position given at construction.
 */
public final class ClickListener implements View.OnClickListener {


  final ClickHandler handler;

  /**
   * Fixed at construction. Every click reports this value, so a view reused for another position
   * needs a new listener.
   */
  final int position;

  /**
   * Constructor.
   *
   * @param handler a {@link ClickHandler} that handles the event
   * @param position the position passed to the handler with each event
   */
  public ClickListener(final ClickHandler handler, final int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(final View v) {
    // The handler is not checked for null; a null handler fails here on the first click.
    this.handler.onViewClicked(this.position, v);
  }


  /**
   * A handler for the click event of a {@link View}.
   */
  public interface ClickHandler {

    /**
     * The event gets forwarded to this method with the clicked View and the position.
     * @param position the position given to the listener
     * @param v the clicked view.
     */
    void onViewClicked(final int position, final View v);

  }


}
