/*
 * Binds the Alexa devices settings screen, which observes no data. Its only work is wiring the
 * back button and the add button to the view model's closeScreen and openAddAlexaScreen. Dirty bit
 * 0x1 marks a new view model and 0x2 a full rebind, but executeBindings acts only on 0x2. That is
 * enough because the click handlers look up the view model when a click happens, not when binding
 * runs.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesViewModel;

public class SettingsAlexaDevicesBinding2 extends SettingsAlexaDevicesBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final AppCompatButton mAddAlexaButton;
    private final View.OnClickListener mCloseListener;
    private final View.OnClickListener mAddAlexaListener;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2; read and written only
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public void setViewModel(SettingsAlexaDevicesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No view reads the view model during binding, so this bit on its own leads to a pass
            // in executeBindings that changes nothing.
            mDirtyFlags |= 0x1L;
        }
        // binding variable id of the view model
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll () {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateLiveDataRegistration, so no field change ever
        // requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((SettingsAlexaDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        boolean hasViewModel;
        // Case numbers match the ids given to the two ClickListeners in the constructor. A null
        // view model turns the click into a no-op.
        switch(sourceId) {
            case 1:
                SettingsAlexaDevicesViewModel viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.closeScreen();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.openAddAlexaScreen();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are set only on the full rebind that the constructor's invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mAddAlexaButton.setOnClickListener(this.mAddAlexaListener);
            this.backButton.setOnClickListener(this.mCloseListener);
        }
    }
    public SettingsAlexaDevicesBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 view slots: 0 to 2 are found by binding tag, and 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsAlexaDevicesBinding2(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Zero LiveData slots, matching the onFieldChange that never reports a change.
        super(bindingComponent, root, 0,
                (AppCompatImageButton) obj[1], (View) obj[5],
                (ConstraintLayout) obj[3], (RecyclerView) obj[6],
                (TextView) obj[4]);
        // The root layout and the add button are not passed to the parent constructor, so this
        // class keeps its own references to them.
        this.mRootLayout = (ConstraintLayout) obj[0];
        this.mRootLayout.setTag(null);
        this.mAddAlexaButton = (AppCompatButton) obj[2];
        this.mAddAlexaButton.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        this.mCloseListener = new ClickListener(this, 1);
        this.mAddAlexaListener = new ClickListener(this, 2);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_alexaDevices_constraintLayout, 3);
        sViewsWithIds.put(R.id.settings_myAlexaTitle_textView, 4);
        sViewsWithIds.put(R.id.settings_addAlexaHeadlineDivider_view, 5);
        sViewsWithIds.put(R.id.settings_alexaDevices_recyclerView, 6);
    }
}
