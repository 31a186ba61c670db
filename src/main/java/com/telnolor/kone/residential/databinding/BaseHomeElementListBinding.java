/*
 * Abstract binding base for a home screen that lists doors and elevators. It exposes each
 * section's RecyclerView and empty-state TextView and holds a bindable HomeElementListViewModel
 * that subclasses assign.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.home.HomeElementListViewModel;

public abstract class BaseHomeElementListBinding extends ViewDataBinding {
    public final RecyclerView doorsRecyclerView;
    public final TextView doorsEmptyTextView;
    public final TextView elevatorsEmptyTextView;
    public final RecyclerView elevatorsRecyclerView;

    @Bindable
    protected HomeElementListViewModel viewModel;

    /**
     * Argument order differs from field order: the first TextView becomes the elevators empty text
     * and the second becomes the doors empty text, so subclasses must pass views in exactly this
     * order.
     */
    protected BaseHomeElementListBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView, TextView textView, RecyclerView recyclerView_2, TextView textView_2) {
        super(obj, view, localFieldCount);
        this.doorsRecyclerView = recyclerView;
        this.elevatorsEmptyTextView = textView;
        this.elevatorsRecyclerView = recyclerView_2;
        this.doorsEmptyTextView = textView_2;
    }
}
