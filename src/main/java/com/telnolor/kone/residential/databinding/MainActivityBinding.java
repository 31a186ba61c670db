/*
 * Binds the main activity layout, which has no binding expressions. mapBindings finds seven views,
 * six by id and the root by its tag, and the private constructor hands them to
 * MainNavigationBinding. Nothing is observed, since the local field count is 0, so onFieldChange
 * returns false and executeBindings only clears the dirty flags. setVariable routes variable id 21
 * to setViewModel and rejects every other id.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.main.MainViewModel;
import com.jalveria.ito.core.tochange.KoneFlowSpinner;
import com.jalveria.ito.core.tochange.banner.BannerView;

public class MainActivityBinding extends MainNavigationBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;
    static {
        // The ids fill slots 1 to 6 of the bindings array; slot 0 is the root coordinator layout,
        // found through its tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.custom_toolbar, 1);
        viewIdMap.put(R.id.toolbar_icon1, 2);
        viewIdMap.put(R.id.action_bar_spinner, 3);
        viewIdMap.put(R.id.toolbar_icon2, 4);
        viewIdMap.put(R.id.mainFragment_errorBanner_view, 5);
        viewIdMap.put(R.id.bottom_navigation, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2.
     */
    private long dirtyFlags = -1L;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full rebind bit; it makes hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order: slot 3 is the spinner, 6 the
        // bottom navigation, 1 the toolbar, 0 the root, 5 the error banner, and 2 and 4 the
        // toolbar icons.
        super(bindingComponent, root, 0
            , (KoneFlowSpinner) bindings[3]
            , (BottomNavigationView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (BannerView) bindings[5]
            , (ImageButton) bindings[2]
            , (AppCompatButton) bindings[4]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(MainViewModel viewModel) {
    }
}
