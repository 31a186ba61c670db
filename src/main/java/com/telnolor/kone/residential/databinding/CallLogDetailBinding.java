/*
 * Binds the call log photo detail screen to a CallLogDetailViewModel. setViewModel stores the
 * model and flags it. executeBindings then observes the model's LiveData of
 * CallLogPhotoDetailModel and copies its title, icon, icon background, date, device name and photo
 * name into the views, and the close and share buttons forward clicks to the view model. The dirty
 * flags form a bit set guarded by this object's lock: 0x1 marks a LiveData change arriving through
 * onFieldChange, 0x2 a new view model, and 0x4 a full invalidation, which alone attaches the click
 * listeners. The constructor ends with invalidateAll so that the first rebind both wires the
 * listeners and reads the model.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import io.getstream.photoview.PhotoView;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.doorbell.CallLogDetailViewModel;
import com.telnolor.kone.residential.utilities.helper.ViewBindingsKt;
import com.jalveria.ito.core.tochange.doorbell.model.CallLogPhotoDetailModel;

/**
 * Binding for the call log photo detail layout.
 */
public class CallLogDetailBinding extends CallLogDetailBindingBase implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the delete button is looked up by id, in slot 8. Slot 0 is the root, and slots 1 to 7
     * are filled by mapBindings from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Created with click source ids 1 and 2, which onViewClicked uses to tell them apart.
     */
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener shareClickListener;
    /**
     * Set to -1 in the constructor, then narrowed to 4 by invalidateAll before the first rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.intercomLogDetail_deleteScreenshot_imageButton, 8);
    }

    public CallLogDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, CallLogDetailBinding.sIncludes, CallLogDetailBinding.sViewsWithIds));
    }

    /**
     * Called for observable slot 0. A fieldId of 0 means the LiveData value itself changed: bit
     * 0x1 is set and true is returned so that a rebind is scheduled. Any other fieldId is ignored.
     */
    private boolean onChangeCallLogPhotoDetail(final androidx.lifecycle.MutableLiveData<CallLogPhotoDetailModel> callLogPhotoDetailModel, final int fieldId) {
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
                return this.onChangeCallLogPhotoDetail((androidx.lifecycle.MutableLiveData<CallLogPhotoDetailModel>)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object viewModel) {
        boolean handled = false;
        if (21 == variableId) {
            this.setViewModel((CallLogDetailViewModel)viewModel);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        switch (sourceId) {
            default: {
                break;
            }
            case 2: {
                final CallLogDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sharePhoto();
                    break;
                }
                break;
            }
            case 1: {
                final CallLogDetailViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.closePhotoDetailView();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Bit 0x2 makes the next rebind read the model from the new view model and move the LiveData
     * observer to it. notifyPropertyChanged(21) informs listeners of the bindable field.
     */
    public void setViewModel(final CallLogDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String photoName = null;
        String dateWithTime = null;
        String deviceName = null;
        int titleResource = 0;
        int iconBackgroundColor = 0;
        int iconResource = 0;
        final CallLogDetailViewModel viewModel = this.viewModel;
        // Any of the three bits reloads the model. For example, after setViewModel the flags are
        // 0x2, which gives 2 here; the listeners are skipped because 0x4 is clear.
        final long modelDirty = dirtyFlags & 0x7L;
        if (modelDirty != 0L) {
            LiveData<CallLogPhotoDetailModel> callLogPhotoDetailModel;
            if (viewModel != null) {
                callLogPhotoDetailModel = viewModel.getCallLogPhotoDetailModel();
            }
            else {
                callLogPhotoDetailModel = null;
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when the view model
            // or its LiveData is null, so later value changes come back through onFieldChange.
            this.updateLiveDataRegistration(0, callLogPhotoDetailModel);
            CallLogPhotoDetailModel model;
            if (callLogPhotoDetailModel != null) {
                model = callLogPhotoDetailModel.getValue();
            }
            else {
                model = null;
            }
            // With no value yet, the strings stay null and the three ids stay 0, and these
            // defaults are still written to the views below.
            if (model != null) {
                titleResource = model.getTitleResource();
                iconBackgroundColor = model.getIconBackgroundColor();
                photoName = model.getPhotoName();
                dateWithTime = model.getDateWithTime();
                deviceName = model.getDeviceName();
                iconResource = model.getIconResource();
            }
        }
        // Listeners only need setting on a full invalidation, which happens in the constructor and
        // otherwise only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
        }
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateTextView, dateWithTime);
            TextViewBindingAdapter.setText(this.deviceNameTextView, deviceName);
            ViewBindingsKt.setBackgroundResource(this.iconImageView, iconBackgroundColor);
            ViewBindingsKt.setImageResourceId(this.iconImageView, iconResource);
            this.titleTextView.setText(titleResource);
            ViewBindingsKt.loadImage(this.photoView, photoName);
        }
    }

    private CallLogDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot order must match the base constructor: 6 close, 5 date, 8 delete, 4 device name, 2
        // icon, 7 share, 3 title, 1 photo. The count of 1 covers the single observed LiveData.
        super(bindingComponent, view, 1, (ImageButton) array[6], (TextView) array[5], (ImageButton) array[8], (TextView) array[4], (ImageView) array[2], (ImageButton) array[7], (TextView) array[3], (PhotoView) array[1]);
        this.mDirtyFlags = -1L;
        // Clears the mapping tags on the bound views. The delete button, which is found by id, is
        // left untouched.
        this.closeButton.setTag((Object) null);
        this.dateTextView.setTag((Object) null);
        this.deviceNameTextView.setTag((Object) null);
        this.iconImageView.setTag((Object) null);
        this.shareButton.setTag((Object) null);
        this.titleTextView.setTag((Object) null);
        this.photoView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.closeClickListener = new ClickListener(this, 1);
        this.shareClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }
}
