/*
 * Base binding type for the lift status panel. It exposes the panel's arrow, call-state and
 * direction icons, its progress bar and container, and the floor, door and elevator-name texts as
 * public fields. It also keeps the LiftStatusPanelViewModel that a concrete subclass binds. The
 * constructor receives every view from the subclass in a fixed order and stores the views it
 * exposes.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.home.LiftStatusPanelViewModel;

public abstract class LiftStatusPanelBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowToFloor;

  @NonNull
  public final ImageView ivCallState;

  @NonNull
  public final ImageView ivDirectionIcon;

  @NonNull
  public final ProgressBar liftProgressBar;

  @NonNull
  public final ConstraintLayout llCommonContainer;

  @NonNull
  public final TextView tvAssignedDoorNumber;

  @NonNull
  public final TextView tvAssignedDoorText;

  @NonNull
  public final TextView tvCurrentFloor;

  @NonNull
  public final TextView tvElevatorName;

  @NonNull
  public final TextView tvFromFloor;

  @NonNull
  public final TextView tvToFloor;

  @Bindable
  protected LiftStatusPanelViewModel mViewModel;

  /**
   * Parameters arrive in the order in which the subclass casts them from its bindings array.
   * Several share a type, so swapping two of them would bind the wrong view without any cast
   * error.
   */
  protected LiftStatusPanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flLiftScrollFrame, ImageView ivArrowToFloor, ImageView ivCallState,
      ImageView ivDirectionIcon, ProgressBar liftProgressBar, ConstraintLayout liftStatusLayout,
      ConstraintLayout llCommonContainer, TextView tvElevatorName, TextView tvArrived,
      TextView tvAssignedDoorNumber, TextView tvAssignedDoorText, TextView tvCallingElevator,
      TextView tvCurrentFloor, TextView tvFromFloor, TextView tvToFloor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowToFloor = ivArrowToFloor;
    this.ivCallState = ivCallState;
    this.ivDirectionIcon = ivDirectionIcon;
    this.liftProgressBar = liftProgressBar;
    this.llCommonContainer = llCommonContainer;
    this.tvElevatorName = tvElevatorName;
    this.tvAssignedDoorNumber = tvAssignedDoorNumber;
    this.tvAssignedDoorText = tvAssignedDoorText;
    this.tvCurrentFloor = tvCurrentFloor;
    this.tvFromFloor = tvFromFloor;
    this.tvToFloor = tvToFloor;
  }
}
