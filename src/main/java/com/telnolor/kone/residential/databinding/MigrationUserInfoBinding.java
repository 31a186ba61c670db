/*
 * Binds MigrationUserInfoViewModel to a migration info screen with an update-password button and a
 * later button. Each button gets a ClickListener that calls back into onViewClicked with source id
 * 1 or 2, and the call is forwarded only when a view model is set. setViewModel marks bit 1 and
 * invalidateAll bit 2. executeBindings attaches the listeners on bit 2 and hides the later button
 * when the view model reports a forced migration.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.cognito.MigrationUserInfoViewModel;

public class MigrationUserInfoBinding extends BaseMigrationUserInfoBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final View.OnClickListener onPressedLaterClickListener;
    private final View.OnClickListener onUpdatePasswordClickListener;
    private final ConstraintLayout rootLayout;

    static {
        // These ids place the background image, logo, title and description in slots 3 to 6 of the
        // mapped array. The constructor's casts show the two buttons in slots 1 and 2.
        sViewsWithIds.put(R.id.migration_info_background_imageView, 3);
        sViewsWithIds.put(R.id.permission_logo_imageView, 4);
        sViewsWithIds.put(R.id.migration_info_title_textView, 5);
        sViewsWithIds.put(R.id.migration_info_description_textView, 6);
    }

    public MigrationUserInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0, the two buttons at 1 and 2, and the four views listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, and it is the only bit that makes executeBindings
            // attach the click listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        // Only variable id 21, the view model, is accepted; other ids return false.
        if (21 != variableId) {
            z = false;
        } else {
            setViewModel((MigrationUserInfoViewModel) obj);
        }
        return z;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        boolean z = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                MigrationUserInfoViewModel migrationUserInfoViewModel = this.viewModel;
                if (migrationUserInfoViewModel != null) {
                    z = true;
                }
                if (z) {
                    migrationUserInfoViewModel.onPressedLater();
                }
            }
        } else {
            MigrationUserInfoViewModel migrationUserInfoViewModel2 = this.viewModel;
            if (migrationUserInfoViewModel2 != null) {
                z = true;
            }
            if (z) {
                migrationUserInfoViewModel2.navigateToUpdatePasswordScreen();
            }
        }
    }

    public void setViewModel(MigrationUserInfoViewModel migrationUserInfoViewModel) {
        this.viewModel = migrationUserInfoViewModel;
        synchronized (this) {
            // Bit 1 flags the new model. It is part of mask 3, so the next pass reads
            // getForceMigration again and updates the later button.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private MigrationUserInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 1 and 2 become the update-password and later buttons. localFieldCount is 0 because
        // no LiveData or observable field is watched.
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[3], (AppCompatButton) objArr[1], (TextView) objArr[6], (AppCompatButton) objArr[2], (TextView) objArr[5], (ImageView) objArr[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.updatePasswordButton.setTag(null);
        this.laterButton.setTag(null);
        setRootTag(view);
        // Both listeners are built once here, before invalidateAll, so the binding pass it
        // requests finds them set. The ids given to them are the sourceId values that
        // onViewClicked switches on.
        this.onPressedLaterClickListener = new ClickListener(this, 2);
        this.onUpdatePasswordClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MigrationUserInfoViewModel migrationUserInfoViewModel = this.viewModel;
        // Mask 3 matches when the view model changed (bit 1) or everything is invalid (bit 2);
        // either way forceMigration is read again.
        long j2 = 3 & j;
        boolean z = false;
        int i0 = 0;
        if (j2 != 0) {
            if (migrationUserInfoViewModel != null) {
                // With no view model, forceMigration stays false, so the later button is shown.
                z = migrationUserInfoViewModel.getForceMigration();
            }
            if (j2 != 0) {
                if (z) {
                    j |= 8;
                    j2 = 8;
                } else {
                    j |= 4;
                    j2 = 4;
                }
                j |= j2;
            }
            // A forced migration gives 8 (View.GONE) and removes the later option; otherwise 0
            // keeps the button visible.
            if (z) {
                i0 = 8;
            }
        }
        // Listeners are set only on a full rebind, not on every view model change, because they do
        // not depend on the model.
        if ((j & 2) != 0) {
            this.updatePasswordButton.setOnClickListener(this.onUpdatePasswordClickListener);
            this.laterButton.setOnClickListener(this.onPressedLaterClickListener);
        }
        if ((j & 3) != 0) {
            this.laterButton.setVisibility(i0);
        }
    }
}
