/*
 * Binds the favourite-elevators settings layout to a SettingsFavouriteElevatorsViewModel, and the
 * back button is its only wired behaviour. The constructor maps the layout's nine views into an
 * array and hands them to the superclass. It then calls invalidateAll, which sets the initial-bind
 * bit and requests a rebind. executeBindings then attaches the click listener once. A click
 * reaches onViewClicked, which reads the current view model and calls closeScreen on it. Setting
 * the view model only marks bit 0x1, because nothing in executeBindings reads from it.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolor.kone.residential.R;

public class SettingsFavouriteElevatorsBindingImpl extends com.telnolor.kone.residential.databinding.SettingsFavouriteElevatorsBinding implements com.telnolor.kone.residential.listeners.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed here; their
     * tags are cleared in the constructor instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_favouriteElevatorsSection_constraintLayout, 2);
        sViewsWithIds.put(R.id.settings_favouriteElevatorsErrorBanner_view, 3);
        sViewsWithIds.put(R.id.settings_favouriteElevatorsTitle_textView, 4);
        sViewsWithIds.put(R.id.settings_favouriteElevatorsHeadlineDivider_view, 5);
        sViewsWithIds.put(R.id.settings_favouriteElevatorsHeading_textView, 6);
        sViewsWithIds.put(R.id.settings_favouriteElevatorsDescription_textView, 7);
        sViewsWithIds.put(R.id.settings_favouriteElevators_recyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // General variables.
    // 0x1: viewModel changed, 0x2: initial bind
    private long mDirtyFlags = -1L;

    public SettingsFavouriteElevatorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, slots 0 through 8, which covers the highest
        // index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsFavouriteElevatorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange below has
        // nothing to handle and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.jalveria.ito.core.tochange.banner.BannerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // After mapping, the back button and root container have their tags reset to null, so no
        // mapping tag is left on them.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telnolor.kone.residential.listeners.ClickListener(this, 1);
        // Replaces the -1L start value with only the initial-bind bit, so the first
        // executeBindings pass attaches the back-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is dropped; only 0x2 is
                // ever tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll or setViewModel call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (21 == variableId) {
            // Only variable id 21 is accepted. Any other id leaves mViewModel untouched and makes
            // this method return false.
            setViewModel((com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it cannot be lost between the read and the clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on the initial-bind pass. A later view-model change does not
        // need it again, because onViewClicked reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click on the back button does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.closeScreen();
        }
    }
}
