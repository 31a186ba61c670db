/*
 * Binds a home-floor settings screen whose only binding is the back button: a full rebind attaches
 * a click callback to it, and a click asks the current view model to close the screen. Setting the
 * view model stores it and marks it dirty but changes no view, because the callback reads
 * mViewModel only when the click happens.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;

public class SettingsHomeFloorBindingImpl extends SettingsHomeFloorBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are found by id; slot 1, the back button, comes from a layout tag and slot
        // 0 is the root, giving eight slots in all.
        sViewsWithIds.put(R.id.settings_homeFloorSection_constraintLayout, 2);
        sViewsWithIds.put(R.id.settings_homeFloorTitle_textView, 3);
        sViewsWithIds.put(R.id.settings_homeFloorHeadlineDivider_view, 4);
        sViewsWithIds.put(R.id.settings_homeFloorHeading_textView, 5);
        sViewsWithIds.put(R.id.settings_homeFloorDescription_textView, 6);
        sViewsWithIds.put(R.id.settings_homeFloor_numberPicker, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0x1: viewModel changed, bit 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public SettingsHomeFloorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsHomeFloorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass positionally in its parameter order, which differs from slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.telnolor.kone.residential.ui.home.view.CustomNumberPicker) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate the root and back button are cleared once both are held in
        // fields.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // invalidate all bindings
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag, the only one executeBindings checks.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the one setViewModel announces; any other id returns false.
        if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings does not test it, so a new view model alone
            // never re-attaches the listener; clicks read the field live instead.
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
        // Example: after setViewModel alone the flags are 0x1 and this test fails; after
        // invalidateAll they are 0x2 and the listener is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorViewModel viewModel = mViewModel;


        // sourceId is not consulted since only one callback exists; with no view model a click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closeScreen();
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback;
}
