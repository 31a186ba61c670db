/*
 * Binds one list row to an ElevatorUiModel and shows the model's name in a TextView under a
 * ConstraintLayout root. mapBindings fills the view array, which feeds the superclass constructor.
 * setElevator stores the model, marks dirty bit 0x1 and asks for a rebind. executeBindings later
 * takes and clears the bits under the instance lock and writes the name. Nothing is observed, so
 * the row refreshes only through setElevator or invalidateAll.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.home.ElevatorUiModel;

public class ElevatorItemBinding extends HomeElementListElevatorItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the icon background at slot 2 of the three-slot array from mapBindings; slot 0 is
        // the root layout and slot 1 the name text.
        sViewsWithIds.put(R.id.home_element_listItemDoor_icon_background, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ElevatorItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ElevatorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first binding pass writes the
        // name even before any elevator is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and falls inside the 0x3 mask that executeBindings
                // tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id setElevator reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (16 == variableId) {
            setElevator((ElevatorUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElevator(@Nullable ElevatorUiModel Elevator) {
        this.elevator = Elevator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setter that runs during this pass sets
            // its bit again for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        ElevatorUiModel elevator = this.elevator;
        java.lang.String nameText = null;

        // Example: after setElevator alone the copy is 0x1, and 0x1 & 0x3 is nonzero, so the name
        // is read; a null elevator leaves nameText null and null is passed to the TextView.
        if ((dirtyFlags & 0x3L) != 0) {

                if (elevator != null) {
                    // read elevator.name
                    nameText = elevator.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
