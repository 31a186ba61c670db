/*
 * Binds a list view model to its layout by watching the view model's bulletins LiveData and
 * switching between the RecyclerView and an empty-state text according to whether that list is
 * empty. setViewModel and onFieldChange only OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those flags under the lock, then applies visibility. The
 * divider drawable is applied only when the full-rebind bit is set.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.home.bulletin.ui.list.BulletinViewModel;
import com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel;
import com.jalveria.ito.core.tochange.bindings.DividerUtils;

import java.util.List;

public class BulletinBindingImpl extends BulletinListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no bound expressions to their slots in the array built by
     * mapBindings: 3 swipe bar, 4 title, 5 divider, 6 item container. These numbers must match the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bulletin_swipeBar_view, 3);
        sViewsWithIds.put(R.id.bulletin_title_textView, 4);
        sViewsWithIds.put(R.id.bulletin_divider_view, 5);
        sViewsWithIds.put(R.id.bulletinItem_container_constraintLayout, 6);
    }
    // views
    private final ConstraintLayout mRootLayout;
    /**
     * Slot 1 of the bindings array. It is visible only when the bulletin list is present and
     * empty.
     */
    private final TextView mEmptyView;

    // Bit 0: viewModel.bulletins, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1;

    public BulletinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the empty text, 2 the RecyclerView, and 3 to 6 the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BulletinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single LiveData
        // registered at slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmptyView = (TextView) bindings[1];
        this.mEmptyView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first executeBindings applies every view, including the
        // divider.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that remains until
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The value 4 (bit 2) alone is enough because every mask
            // tested in executeBindings includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bulletins LiveData registered in executeBindings, and the cast
                // depends on that pairing. Any other slot reports no change.
                return onChangeBulletins((LiveData<List<BulletinUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBulletins(LiveData<List<BulletinUiModel>> ViewModelBulletins, int fieldId) {
        // Only field id 0, a change of the LiveData's value, marks bit 0. Other ids return false
        // and request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is recognised. Any other id returns false so the caller knows
        // nothing was bound.
        if (21 == variableId) {
            setViewModel((BulletinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BulletinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 21, then schedules a rebind. The views themselves change
        // later, in executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the same lock means a change flagged during this pass sets
            // fresh bits and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        BulletinViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.bulletins.getValue().isEmpty()
        boolean viewModelBulletinsJavaUtilListBulletinUiModelIsEmpty = false;
        // viewModel.bulletins.getValue().isEmpty() ? View.VISIBLE : View.GONE
        int viewModelBulletinsJavaUtilListBulletinUiModelIsEmptyViewVISIBLEViewGone = 0;
        // viewModel.bulletins.getValue().isEmpty() ? View.INVISIBLE : View.VISIBLE
        int viewModelBulletinsJavaUtilListBulletinUiModelIsEmptyViewINVISIBLEViewVISIBLE = 0;
        // viewModel.bulletins
        LiveData<List<BulletinUiModel>> viewModelBulletins = null;
        // viewModel.bulletins.getValue()
        List<BulletinUiModel> viewModelBulletinsJavaUtilListBulletinUiModel = null;


        // Mask 0x7 covers bits 0 to 2, so a new list value, a new view model or a full rebind all
        // recompute visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelBulletins = viewModel.getBulletins();
                }
            // Registering the current LiveData, or null, replaces whatever slot 0 observed before.
            // Observation therefore follows whichever view model is set now.
            updateLiveDataRegistration(0, viewModelBulletins);


                if (viewModelBulletins != null) {
                    // read viewModel.bulletins.getValue()
                    viewModelBulletinsJavaUtilListBulletinUiModel = viewModelBulletins.getValue();
                }


                // A null view model, null LiveData or null value leaves isEmpty false. In that
                // case the list is shown and the empty text is hidden.
                if (viewModelBulletinsJavaUtilListBulletinUiModel != null) {
                    // read viewModel.bulletins.getValue().isEmpty()
                    viewModelBulletinsJavaUtilListBulletinUiModelIsEmpty = viewModelBulletinsJavaUtilListBulletinUiModel.isEmpty();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelBulletinsJavaUtilListBulletinUiModelIsEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.bulletins.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelBulletinsJavaUtilListBulletinUiModelIsEmptyViewVISIBLEViewGone = ((viewModelBulletinsJavaUtilListBulletinUiModelIsEmpty) ? (View.VISIBLE) : (View.GONE));


                // read viewModel.bulletins.getValue().isEmpty() ? View.INVISIBLE : View.VISIBLE
                viewModelBulletinsJavaUtilListBulletinUiModelIsEmptyViewINVISIBLEViewVISIBLE = ((viewModelBulletinsJavaUtilListBulletinUiModelIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an empty list gives INVISIBLE for the RecyclerView and VISIBLE for the
            // empty text. A list of two items gives VISIBLE and GONE.
            this.recyclerView.setVisibility(viewModelBulletinsJavaUtilListBulletinUiModelIsEmptyViewINVISIBLEViewVISIBLE);
            this.mEmptyView.setVisibility(viewModelBulletinsJavaUtilListBulletinUiModelIsEmptyViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind (bit 2), so the drawable is loaded once per invalidateAll
            // rather than on every list update.
            DividerUtils.setDivider(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.semi_dark_gray_divider));
        }
    }
}
