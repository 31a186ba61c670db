/*
 * Binds the phone number settings screen to a SettingsPhoneNumberViewModel in both directions.
 * executeBindings observes the view model's number LiveData and writes it into the number field,
 * and a text watcher feeds every edit back into that same LiveData through the inverse listener.
 * The action button forwards clicks to the view model's closeScreen. The dirty bits are guarded by
 * this object's lock: 0x1 means the number changed, 0x2 that the view model was replaced, and 0x4
 * a full invalidation, which alone installs the text watcher and the click listener. The
 * constructor ends with invalidateAll so that this first rebind takes place.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hbb20.CountryCodePicker;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsPhoneNumberViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

/**
 * Binding for the phone number settings layout.
 */
public class PhoneNumberSettingsBinding extends PhoneNumberSettingsBindingBase implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 10 must match the casts in the private constructor; for example, the country code
     * picker id maps to slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    // Writes the edited number back into the view model (two-way binding)
    private InverseBindingListener numberCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. When the view model or its LiveData is
            // null, the edit is dropped.
            final String text = TextViewBindingAdapter.getTextString(PhoneNumberSettingsBinding.this.numberEditText);
            final SettingsPhoneNumberViewModel viewModel = PhoneNumberSettingsBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                final androidx.lifecycle.MutableLiveData<String> number = viewModel.getNumber();
                if (number != null) {
                    // Setting the value triggers onFieldChange on slot 0 and then a rebind.
                    // TextViewBindingAdapter.setText leaves the field alone when its text already
                    // equals the value, so an edit does not loop back into the field.
                    number.setValue(text);
                }
            }
        }
    };
    /**
     * -1 until invalidateAll in the constructor sets it to 4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener closeListener;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.settings_phoneNumberSection_constraintLayout, 3);
        PhoneNumberSettingsBinding.sViewsWithIds.put(R.id.settings_phoneNumberErrorBanner_view, 4);
        PhoneNumberSettingsBinding.sViewsWithIds.put(R.id.settings_phoneNumberTitle_textView, 5);
        PhoneNumberSettingsBinding.sViewsWithIds.put(R.id.settings_phoneNumberHeadlineDivider_view, 6);
        PhoneNumberSettingsBinding.sViewsWithIds.put(R.id.settings_phoneNumberHeading_textView, 7);
        PhoneNumberSettingsBinding.sViewsWithIds.put(R.id.ccp, 8);
        PhoneNumberSettingsBinding.sViewsWithIds.put(R.id.settings_phoneNumberDivider_textView, 9);
        PhoneNumberSettingsBinding.sViewsWithIds.put(R.id.audioCallRecipientSelection_ccpPlaceholderNumber_editText, 10);
    }
    
    public PhoneNumberSettingsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    
    /**
     * A fieldId of 0, meaning the LiveData value changed, sets bit 0x1 and returns true to request
     * a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelNumber(final androidx.lifecycle.MutableLiveData<String> number, final int fieldId) {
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
                return this.onChangeViewModelNumber((androidx.lifecycle.MutableLiveData<String>)object, fieldId);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object viewModel) {
        boolean handled = false;
        if (21 == variableId) {
            this.setViewModel((SettingsPhoneNumberViewModel)viewModel);
            handled = true;
        }
        return handled;
    }
    
    @Override
    public final void onViewClicked(final int sourceId, final View view) {
        final SettingsPhoneNumberViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.closeScreen();
        }
    }
    
    public void setViewModel(final SettingsPhoneNumberViewModel viewModel) {
        // Bit 0x2 makes the next rebind read the number from the new view model and move the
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
        final SettingsPhoneNumberViewModel viewModel = this.viewModel;
        // Any of bits 0x1, 0x2 or 0x4 re-reads the number. For example, a typed edit sets only
        // 0x1, which gives 1 here.
        final long numberDirty = mDirtyFlags & 0x7L;
        String numberText = null;
        if (numberDirty != 0L) {
            androidx.lifecycle.MutableLiveData<String> number;
            if (viewModel != null) {
                number = viewModel.getNumber();
            }
            else {
                number = null;
            }
            // Moves the slot-0 observer to the current LiveData, or removes it when there is none.
            // A null view model or value leaves numberText null.
            this.updateLiveDataRegistration(0, number);
            if (number != null) {
                numberText = number.getValue();
            }
        }
        if (numberDirty != 0L) {
            TextViewBindingAdapter.setText(this.numberEditText, numberText);
        }
        // Set only on a full invalidation, which means in the constructor unless invalidateAll is
        // called again.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.numberEditText, null, null, null, this.numberCallback);
            this.actionButton.setOnClickListener(this.closeListener);
        }
    }
    
    private PhoneNumberSettingsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 10 is the placeholder field found by id, slot 2 is the bound number field and slot
        // 1 is the action button. The count of 1 covers the number LiveData.
        super(bindingComponent, view, 1, (EditText) array[10], (EditText) array[2], (CountryCodePicker) array[8], (AppCompatImageButton) array[1], (TextView) array[9], (BannerView) array[4], (TextView) array[7], (View) array[6], (ConstraintLayout) array[3], (TextView) array[5]);
        this.numberEditText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.setRootTag(view);
        this.closeListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
}
