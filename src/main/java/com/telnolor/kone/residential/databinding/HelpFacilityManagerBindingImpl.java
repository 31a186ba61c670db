/*
 * Connects the help facility manager layout to its view model so a tap on the close button calls
 * closeScreen. The constructor builds one ClickListener with this binding as handler and source id
 * 1, and executeBindings attaches it to the close button. setViewModel stores the model, sets bit
 * 0x1, notifies with id 21 and requests a rebind; invalidateAll sets bit 0x2 instead, and the
 * lock-guarded mDirtyFlags is snapshotted and cleared at the start of each pass.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class HelpFacilityManagerBindingImpl extends HelpFacilityManagerBinding implements com.telnolor.kone.residential.listeners.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 5; the close button at slot 1 and the root at slot 0 are absent
        // from this table yet still read from the bindings array, six slots in all.
        sViewsWithIds.put(R.id.help_facilityManager_heading_constraintLayout, 2);
        sViewsWithIds.put(R.id.help_facilityManager_title_textView, 3);
        sViewsWithIds.put(R.id.bulletinDetail_line_view, 4);
        sViewsWithIds.put(R.id.help_facilityManager_recyclerView, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener closeClickCallback;

    public HelpFacilityManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HelpFacilityManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        closeClickCallback = new com.telnolor.kone.residential.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.help.HelpFacilityManagerViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View view) {
        com.telnolor.kone.residential.ui.help.HelpFacilityManagerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.closeScreen();
        }
    }

    public void setViewModel(com.telnolor.kone.residential.ui.help.HelpFacilityManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit attaches the listener: flags 0x2 from the constructor attach
        // it once, while a later setViewModel yields 0x1 and skips this, which is enough because
        // onViewClicked reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(closeClickCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
