/*
 * Binds a settings screen listing elevators in a recycler view, with a back button that calls the
 * view model's `closeScreen`. Only the click listener is bound: `executeBindings` attaches it on a
 * full refresh. Each click reads the current view model, so replacing the view model takes effect
 * without rebinding. The recycler view, title, divider and inner layout are exposed through the
 * base binding but get no values here.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionViewModel;

public class SettingsAlexaDevicesBindingImpl extends SettingsMyAlexaElevatorSelectionBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_alexaDevices_constraintLayout, 2);
        sViewsWithIds.put(R.id.settings_myAlexaElevatorSelectionTitle_textView, 3);
        sViewsWithIds.put(R.id.settings_myAlexaElevatorSelectionDivider_view, 4);
        // Views found by id fill slots 2 to 5. The root layout is at slot 0 and the back button at
        // slot 1.
        sViewsWithIds.put(R.id.settings_myAlexaElevators_recyclerView, 5);
    }

    /**
     * Built with source id 1; `onViewClicked` ignores the id because this is the only listener.
     */
    private final View.OnClickListener closeClickListener;

    private long mDirtyFlags = -1;
    private final ConstraintLayout settingsAlexaDevicesLayout;

    public SettingsAlexaDevicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsAlexaDevicesBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A count of 0 means no observable fields are registered, so `onFieldChange` always
        // returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageButton) bindings[1]
                , (View) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[5]
        );
        this.settingsAlexaDevicesLayout = (ConstraintLayout) bindings[0];
        this.settingsAlexaDevicesLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);

        // listeners
        this.closeClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and it is the only bit `executeBindings` tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted and cast to the view model type; any other id returns
        // false.
        if (21 == variableId) {
            setViewModel((SettingsMyAlexaElevatorSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackView) {
        // viewModel
        SettingsMyAlexaElevatorSelectionViewModel viewModel = SettingsAlexaDevicesBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.closeScreen();
        }
    }

    public void setViewModel(SettingsMyAlexaElevatorSelectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets bit 0x1, which `executeBindings` does not test. The rebind this requests
            // changes no view, and clicks still reach the new model through the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass (flags -1) and after `invalidateAll` (0x2), but not after
        // `setViewModel` alone (0x1).
        if ((dirtyFlags & 0x2L) != 0) {

            backButton.setOnClickListener(closeClickListener);
        }
    }
}
