/*
 * Binds one feedback option row: the label shows the choice's selection label, and the button
 * shows either the option's label or the view model's observable select-action label. Setters
 * store choice or viewModel, set a dirty bit and request a rebind. executeBindings picks the
 * button text source from whether the choice has an option, and registers the observable label
 * when it reads it, so a later change reaches onFieldChange and marks the row dirty again. A click
 * on either the row or the button goes through ClickListener to onViewClicked, which starts the
 * selection process on the view model.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel;
import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel;

public class FeedbackOptionBindingImpl extends FeedbackOptionBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts  sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewIdMap = new SparseIntArray();

  static {
    // Only the guideline is found by id, landing in slot 3; slots 0 to 2 come from binding tags.
    sViewIdMap.put(R.id.glCategoryName, 3);
  }

  @NonNull
  private final ConstraintLayout buttonContainer;

  /**
   * Ids 1 and 2 tell onViewClicked which view was clicked: 1 for the row container and 2 for the
   * select button.
   */
  @NonNull
  private final View.OnClickListener firstClickListener;

  @NonNull
  private final View.OnClickListener secondClickListener;

  /**
   * Bits: 0x1 means the observed label changed, 0x2 a new choice, 0x4 a new view model, 0x8 a full
   * invalidate. Bits 0x10 and 0x20 are set only on the local copy in executeBindings.
   */
  private long mDirtyFlags = -1;

  public FeedbackOptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,sIncludes, sViewIdMap));
  }

  private FeedbackOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the one observable slot, index 0, that executeBindings
    // fills with the select-action label.
    super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        );
    this.buttonContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.buttonContainer.setTag(null);
    this.labelText.setTag(null);
    this.selectButton.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new ClickListener(this, 1);
    this.secondClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone still passes every mask in executeBindings, because 0xf and 0xa both include it.
      // It is also the only bit that attaches the click listeners.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so every other id falls through to false.
        return onChangeSelectActionLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelectActionLabel(androidx.databinding.ObservableField<java.lang.String> SelectActionLabel, int fieldId) {
    // fieldId 0 is the id an ObservableField reports when its whole value changes; setting 0x1
    // makes the next executeBindings recompute the button text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setChoice((FeedbackUiModel.Choice) variable);
    }
    else if (21 == variableId) {
      setViewModel((FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onViewClicked(int _viewName, View _view) {
    // Both ids run the same code, so clicking the row or the button has the same effect. The click
    // does nothing if either the choice or the view model is null.
    switch(_viewName) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        FeedbackUiModel.Choice item = this.choice;
        FeedbackViewModel viewModel = this.viewModel;



        itemJavaLangObjectNull = (item) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          if (itemJavaLangObjectNull) {
            viewModel.startSelectionProcessFor(item.getSelection());
          }
        }
        break;
      }
      case 2: {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        FeedbackUiModel.Choice item = this.choice;
        FeedbackViewModel viewModel = this.viewModel;



        itemJavaLangObjectNull = (item) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          if (itemJavaLangObjectNull) {
            viewModel.startSelectionProcessFor(item.getSelection());
          }
        }
        break;
      }
    }
  }
  public void setChoice(@Nullable FeedbackUiModel.Choice Choice) {
    this.choice = Choice;
    synchronized(this) {
      // 0x2 reaches both the label mask 0xa and the button mask 0xf, because the label and the
      // button text both depend on the choice.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is only in mask 0xf, so a new view model updates the button text but not the label.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackUiModel.Choice item = this.choice;
    FeedbackUiModel.Option choiceGetOption = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSelectActionLabel = null;
    java.lang.String buttonLabel = null;
    FeedbackViewModel viewModel = this.viewModel;
    java.lang.String viewModelSelectActionLabelGet = null;
    java.lang.String choiceSelectionLabel = null;
    boolean itemOptionJavaLangObjectNull = false;
    FeedbackUiModel.Selection choiceSelection = null;
    java.lang.String choiceGetOptionLabel = null;

    // 0xf matches any real dirty bit, so every pass recomputes the button text source.
    if ((dirtyFlags & 0xfL) != 0) {
        if (item != null) {
          choiceGetOption = item.getOption();
        }

          // A null choice also yields a null option, so the button falls back to the view model's
          // label.
          itemOptionJavaLangObjectNull = (choiceGetOption) == (null);
        if ((dirtyFlags & 0xfL) != 0) {
            // This sets a local branch bit: 0x20 selects the view model label and 0x10 the option
            // label. Only the chosen source is read below.
            if (itemOptionJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                }
            else {
                    dirtyFlags |= 0x10L;
                }
        }
        // 0xa is the choice bit 0x2 or the invalidate bit 0x8; the label text depends on nothing
        // else.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
              choiceSelection = item.getSelection();
            }

            if ((choiceSelection) != (null)) {
              choiceSelectionLabel = choiceSelection.getLabel();
            }
        }
        }
    if ((dirtyFlags & 0x10L) != 0) {
        if (choiceGetOption != null) {
          // read choice.option.label
          choiceGetOptionLabel = choiceGetOption.getLabel();
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      if (viewModel != null) {
        viewModelSelectActionLabel = viewModel.getSelectActionLabel();
      }

      // Registering at index 0 links the field to onFieldChange, so a later set() on it marks the
      // binding dirty with 0x1.
      updateRegistration(0, viewModelSelectActionLabel);

      if ((viewModelSelectActionLabel) != (null)) {
        viewModelSelectActionLabelGet = viewModelSelectActionLabel.get();
      }
    }
    // Example: a choice whose option label is "Yes" gives the button "Yes". A choice with no
    // option, and a view model field holding "Select", gives "Select".
    if ((dirtyFlags & 0xfL) != 0) {
      if (itemOptionJavaLangObjectNull) {
        buttonLabel = viewModelSelectActionLabelGet;
      }
      else {
        buttonLabel = choiceGetOptionLabel;
      }
    }
    // Listeners never change, so they are attached only on a full invalidate, which the
    // constructor triggers once.
    if ((dirtyFlags & 0x8L) != 0) {
      this.buttonContainer.setOnClickListener(firstClickListener);
            this.selectButton.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.labelText, choiceSelectionLabel);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.selectButton, buttonLabel);
    }
  }
}
