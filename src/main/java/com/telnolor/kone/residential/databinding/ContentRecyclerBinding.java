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
  public final AppCompatImageButton contentRecyclerAddImageButton;

  @NonNull
  public final RecyclerView contentRecyclerView;

  protected ContentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentRecyclerLayoutId, RecyclerView contentRecyclerView,
      AppCompatImageButton contentRecyclerAddImageButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerAddImageButton = contentRecyclerAddImageButton;
    this.contentRecyclerView = contentRecyclerView;
  }
}
