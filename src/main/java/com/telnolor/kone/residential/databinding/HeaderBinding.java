/*
 * Abstract binding for a header layout. The constructor receives a back image, the header layout
 * and a title text view, but keeps only the header layout as a public field.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, RelativeLayout headerLayout, TextView headerTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }
}
