/*
 * Binds the audio call recipient screen's views to an AudioCallRecipientSelectionViewModel and
 * sends clicks and edits back to it. The view model arrives through setViewModel or setVariable.
 * Three of its LiveData (DTMF code, edit mode and recipient) are observed as local fields 0, 1 and
 * 2, and each change only ORs a bit into dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, then refreshes only the views whose mask overlaps them. In the
 * other direction, text watchers and the country code picker push edited values into the current
 * recipient object, while the three buttons and the radio group call view model methods.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.telnolor.base.utilities.view.ViewHelper;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.doorbell.AudioCallRecipientSelectionViewModel;
import com.telnolor.kone.residential.utilities.helper.ViewBindingsKt;
import com.jalveria.ito.core.tochange.banner.BannerView;
import com.jalveria.ito.core.tochange.doorbell.model.AudioCallRecipient;
import com.jalveria.ito.core.network.model.user.AccountConfiguration.PhoneNumber;

public class AudioCallRecipientSelectionBindingImpl extends AudioCallRecipientSelectionBinding implements com.telnolor.kone.residential.listeners.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids that have no bindings, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indices 11 to 27 follow the bound views at 0 to 10, so mapBindings needs an array of 28
        // slots.
        sViewsWithIds.put(R.id.audioCallRecipientSelection_heading_constraintLayout, 11);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_line_view, 12);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_scrollView, 13);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_chooseUser_textView, 14);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_phoneCallTitle_textView, 15);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_always_radioButton, 16);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_videoNotAvailable_radioButton, 17);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_recipientTitle_textView, 18);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_CountryCodeTitle_textView, 19);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_phoneNumber_textInputLayout, 20);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_displayedName_textInputLayout, 21);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_info_constraintLayout, 22);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_info_imageView, 23);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_info_textView, 24);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_descriptionTwo_textView, 25);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_descriptionThree_textView, 26);
        sViewsWithIds.put(R.id.audioCallRecipientSelection_errorBanner_view, 27);
    }

    /**
     * Root ConstraintLayout taken from bindings[0]; the shown code uses it only to clear its tag.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind that has a non-null view model and reused on later binds;
     * withViewModel swaps the view model it forwards to.
     */
    private AudioCallCheckedChangeListener checkedChangeListener;
    // Dirty bits: 0x1 dtmf code, 0x2 edit mode, 0x4 recipient, 0x8 view model, 0x10 everything
    private long dirtyFlags = -1;
    /**
     * Each ClickListener passes the id it was built with (2, 1 or 3 in the constructor) to
     * onViewClicked, which picks the view model method. The listeners are created once and
     * attached only when 0x10 is dirty.
     */
    private final View.OnClickListener doneClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener removeRecipientClickListener;
    /**
     * Runs after the displayed name edit text changes and copies its text into the current
     * recipient's description. A null view model, LiveData or recipient makes it a no-op. It
     * changes the recipient object in place and does not call setValue on the LiveData.
     */
    private InverseBindingListener descriptionInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(audioCallRecipientSelectionDisplayedNameEditText);

            AudioCallRecipientSelectionViewModel viewModel = AudioCallRecipientSelectionBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData audioCallRecipient = viewModel.getAudioCallRecipient();
                if (audioCallRecipient != null) {
                    AudioCallRecipient audioCallRecipientInstance = ((AudioCallRecipient) audioCallRecipient.getValue());
                    if (audioCallRecipientInstance != null) {
                        audioCallRecipientInstance.setDescription(description);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the phone number edit text, one level deeper: the text goes into the
     * recipient's PhoneNumber, so nothing is written when the recipient has no PhoneNumber.
     */
    private InverseBindingListener phoneNumberInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String number = TextViewBindingAdapter.getTextString(audioCallRecipientSelectionPhoneNumberEditText);

            AudioCallRecipientSelectionViewModel viewModel = AudioCallRecipientSelectionBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData audioCallRecipient = viewModel.getAudioCallRecipient();
                if (audioCallRecipient != null) {
                    AudioCallRecipient audioCallRecipientInstance = ((AudioCallRecipient) audioCallRecipient.getValue());
                    if (audioCallRecipientInstance != null) {
                        PhoneNumber phoneNumber = audioCallRecipientInstance.getPhoneNumber();
                        if (phoneNumber != null) {
                            phoneNumber.setNumber(number);
                        }
                    }
                }
            }
        }
    };
    /**
     * Reads the picker's code through getCountryCodeWithPlus and stores it as the PhoneNumber
     * country code, with the same null guards; it is registered through
     * setOnFullNumberChangedListener in the 0x10 block of executeBindings.
     */
    private InverseBindingListener countryCodeInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String countryCode = ViewBindingsKt.getCountryCodeWithPlus(countryCodePicker);
            AudioCallRecipientSelectionViewModel viewModel = AudioCallRecipientSelectionBindingImpl.this.viewModel;
            if (viewModel != null) {
                LiveData audioCallRecipient = viewModel.getAudioCallRecipient();
                if (audioCallRecipient != null) {
                    AudioCallRecipient audioCallRecipientInstance = ((AudioCallRecipient) audioCallRecipient.getValue());
                    if (audioCallRecipientInstance != null) {
                        PhoneNumber phoneNumber = audioCallRecipientInstance.getPhoneNumber();
                        if (phoneNumber != null) {
                            phoneNumber.setCountryCode(countryCode);
                        }
                    }
                }
            }
        }
    };

    public AudioCallRecipientSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 28-slot array: indices 0 to 10 come from bound views in the layout,
        // and 11 to 27 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private AudioCallRecipientSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which matches the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (RadioButton) bindings[16]
                , (View) bindings[9]
                , (AppCompatImageButton) bindings[2]
                , (TextView) bindings[14]
                , (RadioGroup) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[8]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[21]
                , (AppCompatImageButton) bindings[3]
                , (BannerView) bindings[27]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[22]
                , (AppCompatImageView) bindings[23]
                , (TextView) bindings[24]
                , (View) bindings[12]
                , (TextView) bindings[15]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[20]
                , (TextView) bindings[18]
                , (AppCompatButton) bindings[10]
                , (ScrollView) bindings[13]
                , (TextView) bindings[1]
                , (RadioButton) bindings[17]
                , (CountryCodePicker) bindings[5]
        );
        // Clears the tag that mapBindings used to find each bound view, so later getTag calls on
        // these views return null.
        this.overlayView.setTag(null);
        this.closeButton.setTag(null);
        this.audioOptionsGroup.setTag(null);
        this.titleText.setTag(null);
        this.audioCallRecipientSelectionDisplayedNameEditText.setTag(null);
        this.backButton.setTag(null);
        this.audioCallRecipientSelectionPhoneNumberEditText.setTag(null);
        this.submitButton.setTag(null);
        this.statusText.setTag(null);
        this.countryCodePicker.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids 1, 2 and 3 select the cases in onViewClicked: 1 cancel, 2 done, 3 remove
        // recipient.
        this.doneClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 1);
        this.removeRecipientClickListener = new ClickListener(this, 3);
        // Sets dirtyFlags to 0x10 and schedules the first bind. Because 0x10 is part of every mask
        // in executeBindings, that bind attaches all listeners and fills every bound view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0, the LiveData value itself,
     * sets 0x1 and returns true to report the binding dirty; any other id returns false and leaves
     * the flags alone.
     */
    private boolean onChangeDtmfCode(LiveData<String> dtmfCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeDtmfCode, for local field 1 and bit 0x2.
     */
    private boolean onChangeEditMode(MutableLiveData<Boolean> editMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeDtmfCode, for local field 2 and bit 0x4.
     */
    private boolean onChangeAudioCallRecipient(MutableLiveData<AudioCallRecipient> audioCallRecipient, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction, when dirtyFlags is 0x10.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: earlier bits can be dropped because 0x10 alone
            // passes every mask in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 DTMF
        // code, 1 edit mode, 2 recipient. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeDtmfCode((LiveData<String>) object, fieldId);
            case 1:
                return onChangeEditMode((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeAudioCallRecipient((MutableLiveData<AudioCallRecipient>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 21 is the same id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false so the caller knows the variable was not taken here.
        if (21 == variableId) {
            setViewModel((AudioCallRecipientSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceViewId, View view) {
        // Each case reads viewModel once into a local, so the null check and the call use the same
        // reference; with no view model the click is dropped.
        switch (sourceViewId) {
            case 1: {
                AudioCallRecipientSelectionViewModel viewModelCopy = viewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.onCancelClicked();
                }
                break;
            }
            case 2: {
                AudioCallRecipientSelectionViewModel viewModelCopy = viewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.onDoneClicked();
                }
                break;
            }
            case 3: {
                AudioCallRecipientSelectionViewModel viewModelCopy = viewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.onRemoveAudioCallRecipientClicked();
                }
                break;
            }
        }
    }

    /**
     * Stores the view model and sets 0x8. That bit overlaps masks 0x18, 0x19, 0x1a and 0x1c, so
     * the next bind re-reads all three LiveData and rebuilds the radio group listener. The
     * 0x10-only listeners stay as they were.
     */
    public void setViewModel(AudioCallRecipientSelectionViewModel Copy) {
        this.viewModel = Copy;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears dirtyFlags under the lock, so changes that arrive during the bind set
        // new bits for the next pass instead of being lost.
        long dirtyFlagsCopy = 0;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        AudioCallRecipientSelectionViewModel viewModelCopy = this.viewModel;
        int overlayViewGone = 0;
        AudioCallCheckedChangeListener audioOptionsGroupCheckedChangeListener = null;
        String titleTextValue = null;
        String statusTextAndroidStringAddAudioCallRecipientTitleString = null;
        String phoneInputValue = null;
        String emailInputValue = null;
        String countryCodePickerValue = null;
        // 0x1f is the union of all five bits; values are computed in this block and applied to
        // views after it. Example: a DTMF change alone gives 0x1, which passes only the 0x19 test,
        // so only the title is recomputed and set.
        if ((dirtyFlagsCopy & 0x1fL) != 0) {
            // Rebuilt only when the view model changes or on full invalidation; with a null view
            // model the local stays null and the radio group is given no listener.
            if ((dirtyFlagsCopy & 0x18L) != 0) {
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    AudioCallCheckedChangeListener localAudioCallCheckedChangeListener = checkedChangeListener;
                    if (localAudioCallCheckedChangeListener == null) {
                        localAudioCallCheckedChangeListener = new AudioCallCheckedChangeListener();
                        checkedChangeListener = localAudioCallCheckedChangeListener;
                    }
                    audioOptionsGroupCheckedChangeListener = localAudioCallCheckedChangeListener.withViewModel(viewModelCopy);
                }
            }

            if ((dirtyFlagsCopy & 0x19L) != 0) {
                LiveData<String> viewModelDtmfCode = null;
                if (viewModelCopy != null) {
                    viewModelDtmfCode = viewModelCopy.getDtmfCode();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelDtmfCode);
                String viewModelDtmfCodeGetValue = (viewModelDtmfCode != null ? viewModelDtmfCode.getValue() : null);

                // The heading text is the audio_call_code_description_one resource formatted with
                // the current DTMF code value, which may be null.
                String titleTextAndroidStringAudioCallCodeDescriptionOneString = titleText.getResources().getString(R.string.audio_call_code_description_one);
                titleTextValue = java.lang.String.format(titleTextAndroidStringAudioCallCodeDescriptionOneString, viewModelDtmfCodeGetValue);
            }

            if ((dirtyFlagsCopy & 0x1aL) != 0) {
                LiveData<Boolean> viewModelEditMode = null;
                if (viewModelCopy != null) {
                    viewModelEditMode = viewModelCopy.isEditMode();
                }
                updateLiveDataRegistration(1, viewModelEditMode);
                // safeUnbox turns a missing LiveData or a null value into false, so the screen
                // falls back to the non-edit state: overlay and submit button GONE, with the
                // add-recipient title.
                boolean viewModelEditModeValue = ViewDataBinding.safeUnbox((viewModelEditMode != null ? (Boolean) viewModelEditMode.getValue() : null));
                if ((dirtyFlagsCopy & 0x1aL) != 0) {
                    if (viewModelEditModeValue) {
                        dirtyFlagsCopy |= 0x40L;
                    } else {
                        dirtyFlagsCopy |= 0x20L;
                    }
                }
                if ((dirtyFlagsCopy & 0x1aL) != 0) {
                    if (viewModelEditModeValue) {
                        dirtyFlagsCopy |= 0x100L;
                    } else {
                        dirtyFlagsCopy |= 0x80L;
                    }
                }
                overlayViewGone = viewModelEditModeValue ? View.VISIBLE : View.GONE;
                String statusTextAndroidStringAddAudioCallRecipientTitleString3 = null;
                if (viewModelEditModeValue) {
                    statusTextAndroidStringAddAudioCallRecipientTitleString3 = statusText.getResources().getString(R.string.audio_call_edit_title);
                } else {
                    statusTextAndroidStringAddAudioCallRecipientTitleString3 = statusText.getResources().getString(R.string.add_audio_call_recipient_title);
                }
                statusTextAndroidStringAddAudioCallRecipientTitleString = statusTextAndroidStringAddAudioCallRecipientTitleString3;
            }

            // Reads description, number and country code from the recipient. Each stays null when
            // the recipient or its PhoneNumber is null, and those nulls are passed on to the
            // setters below.
            if ((dirtyFlagsCopy & 0x1cL) != 0) {
                LiveData<AudioCallRecipient> viewModelAudioCallRecipient = null;
                if (viewModelCopy != null) {
                    viewModelAudioCallRecipient = viewModelCopy.getAudioCallRecipient();
                }
                updateLiveDataRegistration(2, viewModelAudioCallRecipient);
                AudioCallRecipient viewModelAudioCallRecipientGetValue = (viewModelAudioCallRecipient != null ? viewModelAudioCallRecipient.getValue() : null);
                PhoneNumber viewModelAudioCallRecipientGetValuePhoneNumber = null;
                if ((viewModelAudioCallRecipientGetValue != null)) {
                    phoneInputValue = viewModelAudioCallRecipientGetValue.getDescription();
                    viewModelAudioCallRecipientGetValuePhoneNumber = viewModelAudioCallRecipientGetValue.getPhoneNumber();
                }
                if ((viewModelAudioCallRecipientGetValuePhoneNumber != null)) {
                    emailInputValue = viewModelAudioCallRecipientGetValuePhoneNumber.getNumber();
                    countryCodePickerValue = viewModelAudioCallRecipientGetValuePhoneNumber.getCountryCode();
                }
            }
        }
        // Overlay visibility, submit button visibility and heading text share one mask, so they
        // always update together.
        if ((dirtyFlagsCopy & 0x1aL) != 0) {
            this.overlayView.setVisibility(overlayViewGone);
            this.submitButton.setVisibility(overlayViewGone);
            TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringAddAudioCallRecipientTitleString);
        }
        // Runs only when 0x10 is set, so once per invalidateAll. The listeners survive later view
        // model changes because each one reads the current viewModel field when it fires.
        if ((dirtyFlagsCopy & 0x10L) != 0) {
            this.closeButton.setOnClickListener(cancelClickListener);
            ViewHelper.applyFlag(audioCallRecipientSelectionDisplayedNameEditText, true);
            TextViewBindingAdapter.setTextWatcher(audioCallRecipientSelectionDisplayedNameEditText, null, null, null, descriptionInverseBindingListener);
            backButton.setOnClickListener(doneClickListener);
            TextViewBindingAdapter.setTextWatcher(audioCallRecipientSelectionPhoneNumberEditText, null, null, null, phoneNumberInverseBindingListener);
            submitButton.setOnClickListener(removeRecipientClickListener);
            ViewBindingsKt.setOnFullNumberChangedListener(countryCodePicker, countryCodeInverseBindingListener);
        }
        // The null inverse listener means the checked button is not written back through data
        // binding; the selection reaches the view model through onWhenUseAudioCallSwitched.
        if ((dirtyFlagsCopy & 0x18L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.audioOptionsGroup
                    , (RadioGroup.OnCheckedChangeListener) (audioOptionsGroupCheckedChangeListener), (InverseBindingListener) null);
        }
        if ((dirtyFlagsCopy & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // When the new text differs, TextViewBindingAdapter.setText triggers the watchers attached
        // above, which write the same value back into the recipient; when it is equal, the view is
        // left untouched.
        if ((dirtyFlagsCopy & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.audioCallRecipientSelectionDisplayedNameEditText, phoneInputValue);
            TextViewBindingAdapter.setText(audioCallRecipientSelectionPhoneNumberEditText, emailInputValue);
            ViewBindingsKt.setFullNumberIfNotEmpty(countryCodePicker, countryCodePickerValue);
        }
    }

    /**
     * Forwards radio group checks to the view model it was last given. withViewModel returns null
     * for a null view model, so in that case no listener is attached to the group.
     */
    public static class AudioCallCheckedChangeListener
            implements RadioGroup.OnCheckedChangeListener {
        private AudioCallRecipientSelectionViewModel viewModel;

        public AudioCallCheckedChangeListener withViewModel(AudioCallRecipientSelectionViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel == null) ? null : this);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            this.viewModel.onWhenUseAudioCallSwitched(radioGroup, i);
        }
    }
}
