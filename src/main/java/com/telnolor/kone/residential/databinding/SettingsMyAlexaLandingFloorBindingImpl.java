/*
 * Concrete binding for the Alexa landing-floor settings screen, where the only data-driven
 * behavior is the back button. The constructor builds one ClickListener that routes clicks to
 * onViewClicked with index 1. executeBindings attaches that listener to the back button only on a
 * full rebind (bit 1). A click reads the current view model when it happens and asks it to close
 * the screen, so setting or replacing the view model never requires re-attaching the listener.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.home.view.CustomNumberPicker;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaLandingFloorViewModel;

public class SettingsMyAlexaLandingFloorBindingImpl extends SettingsMyAlexaLandingFloorBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_myAlexaLandingFloorSection_constraintLayout, 2);
        sViewsWithIds.put(R.id.settings_myAlexaLandingFloorTitle_textView, 3);
        sViewsWithIds.put(R.id.settings_myAlexaLandingFloorHeadlineDivider_view, 4);
        sViewsWithIds.put(R.id.settings_myAlexaLandingFloorHeading_textView, 5);
        // Five views get id entries in slots 2 to 6. The root is slot 0, and the back button takes
        // slot 1 through its binding tag.
        sViewsWithIds.put(R.id.settings_myAlexaLandingFloor_numberPicker, 6);
    }
    private final ConstraintLayout mboundView0;

    public SettingsMyAlexaLandingFloorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots match indices 0 to 6 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsMyAlexaLandingFloorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[4]
                , (CustomNumberPicker) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The back button's binding tag is cleared along with the root's before setRootTag
        // registers this binding.
        this.backButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first bind attaches it.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, the one bit that attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the view-model binding id. Other ids return false and change nothing.
        if (21 == variableId) {
            setViewModel((SettingsMyAlexaLandingFloorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onViewClicked(int index, View callbackArg_0) {
        // The index argument is not consulted because this binding owns a single callback.
        SettingsMyAlexaLandingFloorViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {
            viewModel.closeScreen();
        }
    }

    public void setViewModel(SettingsMyAlexaLandingFloorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the view model, but executeBindings has no work keyed to it, since the
            // click handler reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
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
        // Only the full-rebind bit attaches the listener, so it is set once after construction and
        // stays in place across view-model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Final and assigned in the constructor, so the same listener instance serves every bind.
     */
    private final View.OnClickListener mCallback1;
    // bit 0: viewModel, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
