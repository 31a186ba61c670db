/*
 * Binds a feedback layout that has no variables or observers. The public constructor maps a
 * two-slot view array, with slot 0 as the root RelativeLayout and slot 1 as the container found by
 * id, and passes the container to FrameLayoutBinding. Each rebind only clears the dirty flags. A
 * second, protected constructor stores a set of views in the public fields declared below and
 * passes null as the container.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalveria.ito.core.tochange.KoneProgress;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel;

/**
 * Binding for the feedback layout.
 */
public class FeedbackBinding extends FrameLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the container id slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_container, 1);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    private FeedbackBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // A local field count of 0 means no observables are tracked; the mapped container in slot
        // 1 goes to the superclass.
        super(bindingComponent, view, 0, (FrameLayout) array[1]);
        (this.rootLayout = (RelativeLayout) array[0]).setTag((Object)null);
        // Associates this binding with the root view before the first rebind is requested.
        this.setRootTag(view);
        this.invalidateAll();
    }

  @Bindable
  protected FeedbackViewModel mViewModel;

  @NonNull
  public ConstraintLayout contentLayout;

  @NonNull
  public ConstraintLayout headerLayout;

  @NonNull
  public ConstraintLayout footerLayout;

  @NonNull
  public View divider1;

  @NonNull
  public View divider2;

  @NonNull
  public View divider3;

  @NonNull
  public View divider4;

  @NonNull
  public View divider5;

  @NonNull
  public TextInputEditText messageInput;

  @NonNull
  public KoneProgress progress;

  @NonNull
  public AppCompatImageButton backButton;

  @NonNull
  public TextView titleText;

  @NonNull
  public AppCompatImageButton closeButton;

  @NonNull
  public ImageButton attachImageButton;

  @NonNull
  public ImageButton attachFileButton;

  @NonNull
  public ImageButton micButton;

  @NonNull
  public ConstraintLayout bottomLayout;

  @NonNull
  public RecyclerView historyList;

  @NonNull
  public RecyclerView attachmentList;

  @NonNull
  public TextView emptyText;

  @NonNull
  public TextView counterText;

  @NonNull
  public TextView hintText;

  /**
   * Assigns the views it receives to the matching public fields below. The private constructor
   * does not use this path.
   */
  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      View divider1, View divider2, View divider3, View divider4, View divider5,
      TextInputEditText messageInput, ConstraintLayout formArea, KoneProgress progress,
      ImageView headerIcon, TextView historyHeader, TextInputLayout leavesLayout,
      AppCompatImageButton backButton, TextView titleText, View divider6,
      AppCompatImageButton closeButton, ImageButton attachImageButton, ImageButton attachFileButton,
      ImageButton micButton, ConstraintLayout bottomLayout, LinearLayout buttonRow,
      RecyclerView historyList, RecyclerView attachmentList, TextView emptyText,
      TextView counterText, TextView hintText) {
    // Passes null where the private constructor passes the mapped container.
    super(_bindingComponent, _root, _localFieldCount, null);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.messageInput = messageInput;
    this.progress = progress;
    this.backButton = backButton;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.attachImageButton = attachImageButton;
    this.attachFileButton = attachFileButton;
    this.micButton = micButton;
    this.bottomLayout = bottomLayout;
    this.historyList = historyList;
    this.attachmentList = attachmentList;
    this.emptyText = emptyText;
    this.counterText = counterText;
    this.hintText = hintText;
  }
}
