/*
 * Binds the users list screen to a UsersListViewModel. executeBindings observes the view model's
 * canAddUser LiveData and switches between an add-user section and a hint section, and clicks on
 * the add-user section go to onAddUserClick. The bits 0x1 (LiveData changed), 0x2 (view model
 * replaced) and 0x4 (full invalidation) are kept under this object's lock, and only 0x4 attaches
 * the click listener. The recycler view, the add icon and the add label are found by id and handed
 * to UsersListBindingBase.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.users.UsersListViewModel;

public class UsersListBinding extends UsersListBindingBase implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 5 are filled by id. Slots 0 to 2 are the container, the add-user section and the
     * hint section, whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout containerLayout;
    private final ConstraintLayout addUserLayout;
    private final ConstraintLayout hintLayout;
    private final View.OnClickListener addUserClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.users_list_recyclerView, 3);
        UsersListBinding.sViewsWithIds.put(R.id.users_add_imageView, 4);
        UsersListBinding.sViewsWithIds.put(R.id.users_add_textView, 5);
    }

    public UsersListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, UsersListBinding.sIncludes, UsersListBinding.sViewsWithIds));
    }

    /**
     * A fieldId of 0, meaning a new LiveData value, sets 0x1 and returns true to ask for a rebind.
     * Any other fieldId is ignored.
     */
    private boolean onChangeCanAddUser(final LiveData<Boolean> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (0x1L | mDirtyFlags);
            return true;
        }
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeCanAddUser((LiveData)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object viewModel) {
        boolean handled = false;
        if (21 == variableId) {
            this.setViewModel((UsersListViewModel)viewModel);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        final UsersListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAddUserClick();
        }
    }

    public void setViewModel(final UsersListViewModel viewModel) {
        // Bit 0x2 makes the next rebind read canAddUser from the new view model and move the
        // observer to it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UsersListViewModel viewModel = this.viewModel;
        // Any of the three low bits recomputes visibility. For example, after setViewModel only
        // 0x2 is set, so visibility updates but the listener is not attached again.
        final long canAddUserDirty = mDirtyFlags & 0x7L;
        int addUserVisibility = 0;
        int hintVisibility;
        if (canAddUserDirty != 0L) {
            LiveData<Boolean> canAddUser;
            if (viewModel != null) {
                canAddUser = viewModel.getCanAddUser();
            }
            else {
                canAddUser = null;
            }
            // Registers slot 0 on the current LiveData, or drops the registration when there is
            // none.
            this.updateLiveDataRegistration(0, canAddUser);
            // safeUnbox turns a null LiveData or a null value into false, so an unknown state
            // shows the hint.
            final boolean canAdd = ViewDataBinding.safeUnbox(canAddUser != null ? canAddUser.getValue() : null);
            if (canAddUserDirty != 0L) {
                if (canAdd) {
                    mDirtyFlags = mDirtyFlags | 0x10L | 0x40L;
                }
                else {
                    mDirtyFlags = mDirtyFlags | 0x8L | 0x20L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. True shows the add-user section and hides the
            // hint; false does the reverse.
            addUserVisibility = (canAdd ? 0 : 8);
            hintVisibility = (canAdd ? 8 : 0);
        }
        else {
            hintVisibility = 0;
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.addUserLayout.setOnClickListener(this.addUserClickListener);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            this.addUserLayout.setVisibility(addUserVisibility);
            this.hintLayout.setVisibility(hintVisibility);
        }
    }

    private UsersListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot order: 4 is the add icon, 5 the add label and 3 the recycler view. The count of 1
        // covers the canAddUser LiveData.
        super(bindingComponent, view, 1, (ImageView) array[4], (TextView) array[5], (RecyclerView) array[3]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only 0x4 set.
        this.mDirtyFlags = -1L;
        this.containerLayout = (ConstraintLayout) array[0];
        this.containerLayout.setTag((Object) null);
        this.addUserLayout = (ConstraintLayout) array[1];
        this.addUserLayout.setTag((Object) null);
        this.hintLayout = (ConstraintLayout) array[2];
        this.hintLayout.setTag((Object) null);
        this.setRootTag(view);
        this.addUserClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
}
