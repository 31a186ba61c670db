/*
 * Binds the lift-control layout. It resolves the root LinearLayout and twenty-one views by id and
 * hands them to the LiftPlaceholdersBinding constructor. The layout has no binding expressions, so
 * the hasFavorite variable is accepted but ignored. Each rebind pass only clears the dirty bits.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class LiftControlBinding extends LiftPlaceholdersBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id maps to its own slot from 1 to 21; slot 0 is left for the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlLiftCall, 1);
        viewsWithIds.put(R.id.tvLiftGroupName, 2);
        viewsWithIds.put(R.id.ivWidgetKONELogo, 3);
        viewsWithIds.put(R.id.rlLiftUp, 4);
        viewsWithIds.put(R.id.btLiftUp, 5);
        viewsWithIds.put(R.id.ivKoneArrowUp, 6);
        viewsWithIds.put(R.id.tvLiftCall0From, 7);
        viewsWithIds.put(R.id.tvLiftCall0To, 8);
        viewsWithIds.put(R.id.rlLiftDown, 9);
        viewsWithIds.put(R.id.btLiftDown, 10);
        viewsWithIds.put(R.id.ivKoneArrowDown, 11);
        viewsWithIds.put(R.id.tvLiftCall1From, 12);
        viewsWithIds.put(R.id.tvLiftCall1To, 13);
        viewsWithIds.put(R.id.rlLiftFavorite, 14);
        viewsWithIds.put(R.id.btFavoriteLevelCall, 15);
        viewsWithIds.put(R.id.ivKoneArrowFav, 16);
        viewsWithIds.put(R.id.tvLiftCallFavFrom, 17);
        viewsWithIds.put(R.id.tvLiftCallFavTo, 18);
        viewsWithIds.put(R.id.rlOpenDoor, 19);
        viewsWithIds.put(R.id.btOpenDoor, 20);
        viewsWithIds.put(R.id.tvAccessReaderDescription, 21);
    }
    private final LinearLayout rootLayout;

    public LiftControlBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-two slots hold the root plus the twenty-one id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private LiftControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments are passed by position, so
        // their order has to match the LiftPlaceholdersBinding constructor; swapping two slots of
        // the same type would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass clears the flags, and again after each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 14 is unboxed straight to boolean, so a null value throws
            // NullPointerException and a non-Boolean throws ClassCastException; other ids return
            // false.
            if (14 == variableId) {
                setHasFavorite((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHasFavorite(boolean HasFavorite) {
        // No expression in this layout reads the variable.
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, since no view takes its value from a variable.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so field changes never request a rebind.
        return false;
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
