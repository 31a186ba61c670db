/*
 * Binds the users list item layout: it keeps the title, notes, avatar and imageView3 views as
 * final fields and has no view model. The static inflate methods are how callers get an instance.
 * The three-argument form adds the default binding component, and the four-argument form passes
 * R.layout.users_list_item to ViewDataBinding.inflateInternal.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class UsersListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView usersItemNotesTextView;

  @NonNull
  public final TextView usersItemTitleTextView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView imageView3;

  /**
   * The constructor receives avatarImage first but stores it by name, so parameter order and field
   * order differ.
   */
  protected UsersListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView usersItemNotesTextView, TextView usersItemTitleTextView, CoordinatorLayout rootLayout,
      ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usersItemNotesTextView = usersItemNotesTextView;
    this.usersItemTitleTextView = usersItemTitleTextView;
    this.avatarImage = avatarImage;
    this.imageView3 = imageView3;
  }

  @NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Sends the call on with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UsersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives an unattached view, and attachToRoot only takes effect when root is given,
    // following LayoutInflater rules.
    return ViewDataBinding.<UsersListItemBinding>inflateInternal(inflater, R.layout.users_list_item, root, attachToRoot, component);
  }
}
