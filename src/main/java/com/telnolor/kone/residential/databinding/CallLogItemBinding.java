/*
 * Binds one call-log row to a CallLogUiModel. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and clears them under
 * the lock, reads the model, and pushes text, icon, background and visibility into the row's
 * views. Bit 0x1 means the model was replaced and bit 0x2 means everything is invalidated, and
 * executeBindings acts when either bit is set. The constructor locates the row's views once
 * through mapBindings and hands them to the parent binding type, which holds them as fields.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.jalveria.ito.core.tochange.doorbell.model.CallLogUiModel;

import java.util.List;

public class CallLogItemBinding extends com.telnolor.kone.residential.databinding.CallLogListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the description container's view id to slot 8, so mapBindings finds that view by id
        // instead of by tag.
        sViewsWithIds.put(R.id.intercomLog_description_linearLayout, 8);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public CallLogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array (slots 0 to 8) with the row's views, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CallLogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the lookup tag each bound view carried, now that the view is held in a field.
        this.timeText.setTag(null);
        this.numberText.setTag(null);
        this.callIcon.setTag(null);
        this.intercomLogImagesRecyclerView.setTag(null);
        this.separator2.setTag(null);
        this.intercomLogReasonTextView.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be recovered from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, means a rebind is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit, and executeBindings treats it like a model change
            // through its 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only id accepted; any other id returns false and leaves the
        // binding unchanged.
        if (13 == variableId) {
            setViewModel((CallLogUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CallLogUiModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 records a model change. notifyPropertyChanged then informs listeners of
            // property 13, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallLogUiModel viewModel = this.viewModel;
        List<String> viewModelImagePaths = null;
        int viewModelImagePathsSize = 0;
        int viewModelImagePathsSizeInt0Int8 = 0;
        java.lang.String viewModelDateWithTime = null;
        int viewModelTitleResource = 0;
        int viewModelIconResource = 0;
        java.lang.String viewModelDeviceName = null;
        int viewModelReason = 0;
        int viewModelIconBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null texts, 0 for the resource
                // ids and colour, and an image count of zero.
                if (viewModel != null) {
                    // read viewModel.imagePaths
                    viewModelImagePaths = viewModel.getImagePaths();
                    // read viewModel.titleResource
                    viewModelTitleResource = viewModel.getTitleResource();
                    // read viewModel.dateWithTime
                    viewModelDateWithTime = viewModel.getDateWithTime();
                    // read viewModel.iconResource
                    viewModelIconResource = viewModel.getIconResource();
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                    // read viewModel.iconBackgroundColor
                    viewModelIconBackgroundColor = viewModel.getIconBackgroundColor();
                    // read viewModel.reason
                    viewModelReason = viewModel.getReason();
                }


                // A null path list counts as zero images.
                if (viewModelImagePaths != null) {
                    // read viewModel.imagePaths.size()
                    viewModelImagePathsSize = viewModelImagePaths.size();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Records the branch taken (0x8 when images are present, 0x4 when there are none)
                // in the local copy only; the stored mDirtyFlags is not touched.
                dirtyFlags |= viewModelImagePathsSize > 0 ? 0x8L : 0x4L;
            }
            // read viewModel.imagePaths.size() > 0 ? 0 : 8
            viewModelImagePathsSizeInt0Int8 = viewModelImagePathsSize > 0 ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.timeText, viewModelDateWithTime);
            TextViewBindingAdapter.setText(this.numberText, viewModelDeviceName);
            // The model's background colour value and its icon resource both go to the same icon
            // view, through two helper binding functions.
            com.telnolor.kone.residential.utilities.helper.ViewBindingsKt.setBackgroundResource(this.callIcon, viewModelIconBackgroundColor);
            com.telnolor.kone.residential.utilities.helper.ViewBindingsKt.setImageResourceId(this.callIcon, viewModelIconResource);
            this.intercomLogImagesRecyclerView.setVisibility(viewModelImagePathsSizeInt0Int8);
            this.separator2.setVisibility(viewModelImagePathsSizeInt0Int8);
            // The reason and status values are resource ids, so these calls use the setText(int)
            // overload, which looks up a string resource.
            this.intercomLogReasonTextView.setText(viewModelReason);
            this.statusText.setText(viewModelTitleResource);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with 0x2
     * before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
