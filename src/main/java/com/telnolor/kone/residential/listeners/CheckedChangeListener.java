package com.telnolor.kone.residential.listeners;

import android.widget.CompoundButton;

/**
 * Listens to the checked state change event of a {@link CompoundButton} and forwards it to a
 * {@link CheckedChangeHandler} together with the position given at construction.
 */
public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {


  final CheckedChangeHandler handler;

  /**
   * Fixed at construction. The handler always receives this value, so a view that later stands for
   * another position needs a new listener.
   */
  final int position;

  /**
   * Constructor.
   *
   * @param handler a {@link CheckedChangeHandler} that handles the event
   * @param position the position passed to the handler with each event
   */
  public CheckedChangeListener(final CheckedChangeHandler handler, final int position) {
    this.handler = handler;
    this.position = position;
  }


  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The handler is not checked for null; a null handler fails here with a NullPointerException
    // on the first event, not at construction.
    this.handler.onCheckStateChanged(this.position, buttonView, isChecked);
  }


  /**
   * A handler for the checked state change event of a {@link CompoundButton}.
   */
  public interface CheckedChangeHandler {

    /**
     * The event gets forwarded to this method with the new state, the CompoundButton and the position.
     * @param position the position given to the listener
     * @param buttonView the CompoundButton.
     * @param isChecked true if the CompoundButton is checked, otherwise it is false.
     */
    void onCheckStateChanged(final int position, final CompoundButton buttonView, final boolean isChecked);

  }


}
