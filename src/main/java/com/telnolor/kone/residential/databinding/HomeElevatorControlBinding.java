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
  protected HomeElevatorControlViewModel mViewModel;

  @NonNull
  public final ConstraintLayout clFloorInput;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final CustomNumberPicker etFloor;

  @NonNull
  public final TextView floorLabel;

  @NonNull
  public final CustomNumberPicker floorPicker;

  protected HomeElevatorControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFloorInput, Button button1, Button button2, ImageView elevatorIcon,
      Button button3, Button button4, Button button5, ConstraintLayout rootLayout,
      CustomNumberPicker etFloor, TextView floorLabel, CustomNumberPicker floorPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFloorInput = clFloorInput;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.etFloor = etFloor;
    this.floorLabel = floorLabel;
    this.floorPicker = floorPicker;
  }
}
