/*
 * Exposes the add button and RecyclerView of a list layout as public final fields. The constructor
 * also receives a ConstraintLayout and a TextView but stores neither of them.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  protected ContentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentRecyclerLayoutId, RecyclerView recyclerView,
      AppCompatImageButton addButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }
}
