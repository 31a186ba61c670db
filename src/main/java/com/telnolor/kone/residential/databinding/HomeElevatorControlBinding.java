/*
 * Holds the views of the home elevator control screen for data binding: two number pickers,
 * confirm and cancel buttons, three favourite buttons, a title and the floor input container. A
 * concrete subclass builds the object by passing the inflated views to the constructor, and the
 * HomeElevatorControlViewModel sits in a @Bindable field. The class declares no inflate helper or
 * setter, so creating it and supplying the model happen in other code.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.home.HomeElevatorControlViewModel;
import com.telnolor.kone.residential.ui.home.view.CustomNumberPicker;

public abstract class HomeElevatorControlBinding extends ViewDataBinding {
  @Bindable
  protected HomeElevatorControlViewModel viewModel;

  @NonNull
  public final ConstraintLayout clFloorInput;

  @NonNull
  public final Button homeElevatorControlCancelButton;

  @NonNull
  public final Button homeElevatorControlConfirmButton;

  @NonNull
  public final Button homeElevatorControlFavourite1Button;

  @NonNull
  public final Button homeElevatorControlFavourite2Button;

  @NonNull
  public final Button homeElevatorControlFavourite3Button;

  @NonNull
  public final CustomNumberPicker hourPicker;

  @NonNull
  public final TextView homeElevatorControlTitleTextView;

  @NonNull
  public final CustomNumberPicker minutePicker;

  /**
   * Views are assigned by parameter position, not by name: button1 and button2 become cancel and
   * confirm, button3 to button5 become favourites one to three, etFloor and floorPicker become
   * hourPicker and minutePicker, and floorLabel becomes the title.
   */
  protected HomeElevatorControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFloorInput, Button button1, Button button2, ImageView elevatorIcon,
      Button button3, Button button4, Button button5, ConstraintLayout rootLayout,
      CustomNumberPicker etFloor, TextView floorLabel, CustomNumberPicker floorPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFloorInput = clFloorInput;
    this.homeElevatorControlCancelButton = button1;
    this.homeElevatorControlConfirmButton = button2;
    this.homeElevatorControlFavourite1Button = button3;
    this.homeElevatorControlFavourite2Button = button4;
    this.homeElevatorControlFavourite3Button = button5;
    this.hourPicker = etFloor;
    this.homeElevatorControlTitleTextView = floorLabel;
    this.minutePicker = floorPicker;
  }
}
