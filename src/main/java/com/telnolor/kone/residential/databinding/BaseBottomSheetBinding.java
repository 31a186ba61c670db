/*
 * Abstract data-binding base for a bottom sheet layout; it passes the binding arguments on to
 * ViewDataBinding and keeps the sheet's item-holder RecyclerView as a public field.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBottomSheetBinding extends ViewDataBinding {
    public final RecyclerView itemHolderRecyclerView;

    protected BaseBottomSheetBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.itemHolderRecyclerView = recyclerView;
    }
}
