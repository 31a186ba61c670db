/*
 * Concrete binding for a home list row that shows a door's access state through colors and a
 * progress bar. setDoor stores the model, marks bit 0 dirty and requests a rebind. executeBindings
 * then derives three outputs from the state: progress visibility, the root background color and a
 * background tint on the container. Bit 1 is the full-rebind bit, which invalidateAll sets at
 * construction, so the first pass applies the colors even before any door is set.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.home.DoorUiModel;

public class HomeElementListElevatorItemBindingImpl extends HomeElementListDoorItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the name text has an id entry (slot 3). The root, container and progress bar fill
        // slots 0 to 2 through binding tags.
        sViewsWithIds.put(R.id.home_element_listItemDoor_name_textView, 3);
    }
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView2;

    public HomeElementListElevatorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of size 4 holds slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeElementListElevatorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[1]
                , (TextView) bindings[3]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which, like the door bit, falls inside the 0x3
                // mask that executeBindings checks.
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
        // 16 is the binding id for the door variable. Any other id is ignored and reported with
        // false.
        if (16 == variableId) {
            setDoor((DoorUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoor(DoorUiModel Door) {
        this.door = Door;
        // Bit 0 marks the door. Holding the lock keeps this update from racing with the
        // read-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed atomically, so changes made during the pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoorUiModel door = this.door;
        DoorUiModel.AccessState doorState = null;
        int tintColor = 0;
        int backgroundColor;
        int progressVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            if (door != null) {
                // A null door leaves the state null.
                doorState = door.getState();
            }
            // With a null state, inProgress is false but active is true, because null differs from
            // IDLE. An unset door therefore gets the active colors with the progress bar hidden.
            boolean inProgress = doorState == DoorUiModel.AccessState.IN_PROGRESS;
            // any state other than IDLE is shown in the active colors
            boolean active = doorState != DoorUiModel.AccessState.IDLE;
            if ((dirtyFlags & 0x3L) != 0) {
                if(inProgress) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(active) {
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // INVISIBLE keeps the bar's space, so the row does not shift when progress ends.
            progressVisibility = inProgress ? View.VISIBLE : View.INVISIBLE;
            // getColorFromResource resolves the color resource through the given view, so the
            // view's own resources supply the value.
            backgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0, active ? R.color.navyBlue : R.color.ultraDarkGray);
            tintColor = ViewDataBinding.getColorFromResource(this.rootLayout, active ? R.color.koneBlue : R.color.darkerGray);
        }
        else {
            backgroundColor = 0;
            progressVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // setBackgroundTintList exists only from API 21, so older builds skip the tint and
                // keep the container's untinted background.
                if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.rootLayout.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tintColor));
                }
            // The color is wrapped in a drawable and replaces the root's whole background on every
            // dirty pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.mboundView2.setVisibility(progressVisibility);
        }
    }

    // bit 0: door, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
