/*
 * Binds a device-code entry screen to its settings view model: it shows the code in an edit field,
 * enables the submit button, and switches between the content layout and the input layout. The
 * view model's three LiveData values are observed through local slots 0–2, and each emission sets
 * one dirty bit through onFieldChange. setViewModel and invalidateAll set wider bits, and
 * executeBindings then re-reads only the LiveData whose bits are set. Edits flow back as well: the
 * inverse callback writes typed text into the code LiveData, and the text-change handler passes
 * the text to the view model. Clicks on submit and clear reach the view model through
 * onViewClicked, keyed by the id each listener was built with.
 */
package com.telnolor.kone.residential.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class SettingsAddAlexaBindingImpl extends SettingsAddAlexaBinding implements com.telnolor.kone.residential.listeners.ClickListener.ClickHandler, com.telnolor.kone.residential.listeners.TextChangeListener.TextChangeHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views this class never updates are placed by id into slots 6–27 of the 28-slot array;
        // slots 1–5 are the views bound below and slot 0 is the root.
        sViewsWithIds.put(R.id.settings_addAlexaSectionErrorBanner_view, 6);
        sViewsWithIds.put(R.id.settings_addAlexaSection_constraintLayout, 7);
        sViewsWithIds.put(R.id.settings_addAlexaTitle_textView, 8);
        sViewsWithIds.put(R.id.settings_addAlexaHeadlineDivider_view, 9);
        sViewsWithIds.put(R.id.settings_addAlexaContentContainer_constraintLayout, 10);
        sViewsWithIds.put(R.id.settings_addAlexaLogo_imageView, 11);
        sViewsWithIds.put(R.id.settings_addAlexaHeadline_textView, 12);
        sViewsWithIds.put(R.id.settings_addAlexaStepOneNumber_textView, 13);
        sViewsWithIds.put(R.id.settings_addAlexaStepOneHeadline_textView, 14);
        sViewsWithIds.put(R.id.settings_addAlexaStepOneDescription_textView, 15);
        sViewsWithIds.put(R.id.settings_addAlexaStepOneLine_view, 16);
        sViewsWithIds.put(R.id.settings_addAlexaStepTwoNumber_textView, 17);
        sViewsWithIds.put(R.id.settings_addAlexaStepTwoHeadline_textView, 18);
        sViewsWithIds.put(R.id.settings_addAlexaStepTwoDescription_textView, 19);
        sViewsWithIds.put(R.id.settings_addAlexaStepTwoLine_view, 20);
        sViewsWithIds.put(R.id.settings_addAlexaStepThreeNumber_textView, 21);
        sViewsWithIds.put(R.id.settings_addAlexaStepThreeHeadline_textView, 22);
        sViewsWithIds.put(R.id.settings_addAlexaStepThreeDescription_textView, 23);
        sViewsWithIds.put(R.id.settings_addAlexaStepThreeLine_view, 24);
        sViewsWithIds.put(R.id.settings_addAlexaShortExplanationHeadline_textView, 25);
        sViewsWithIds.put(R.id.settings_addAlexaShortExplanationDescription_textView, 26);
        sViewsWithIds.put(R.id.settings_addAlexaStepDeviceCodeDescription_textView, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged alexaCodeInverseListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener alexaCodeCallback = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit field's text changes and copies the field's string into the view
        // model's code MutableLiveData; it does nothing if the view model or that LiveData is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.alexaParingCode.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(settingsAddAlexaStepDeviceCodeEditText);
            // viewModel
            com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel viewModel_ = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.alexaParingCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlexaParingCode = null;
            // viewModel.alexaParingCode != null
            boolean viewModelAlexaParingCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAlexaParingCode = viewModel_.getAlexaParingCode();

                viewModelAlexaParingCodeJavaLangObjectNull = (viewModelAlexaParingCode) != (null);
                if (viewModelAlexaParingCodeJavaLangObjectNull) {

                    // setValue makes the LiveData emit, which comes back as slot 0 in
                    // onFieldChange and rebinds the field; the adapter's setText skips the write
                    // when the text is already equal, so the round trip stops there.
                    viewModelAlexaParingCode.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Listener ids: 3 for submit and 1 for clear, matched by the cases in onViewClicked; id 2
     * belongs to the text-change listener.
     */
    private final android.view.View.OnClickListener postCodeClickListener;
    private final android.view.View.OnClickListener closeClickListener;
    // indices of the observed live data
    private static final int INDEX_SETTINGSADDALEXAVIEWMODEL_ALEXAPARINGCODE = 0x0;
    /**
     * These slot indices are passed to updateLiveDataRegistration and switched on in
     * onFieldChange; a change on slot n sets dirty bit 1<<n, giving 0x1, 0x2 and 0x4.
     */
    private static final int INDEX_SETTINGSADDALEXAVIEWMODEL_ADDDEVICEBUTTONENABLED = 0x1;
    private static final int INDEX_SETTINGSADDALEXAVIEWMODEL_SHOWEXPLANATIONSTEPS = 0x2;

    public SettingsAddAlexaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SettingsAddAlexaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, indices 0–2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (View) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.jalveria.ito.core.tochange.banner.BannerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (View) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (View) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (View) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.clearButton.setTag(null);
        this.contentLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.settingsAddAlexaStepDeviceCodeEditText.setTag(null);
        setRootTag(root);
        // listeners
        postCodeClickListener = new com.telnolor.kone.residential.listeners.ClickListener(this, 3);
        alexaCodeInverseListener = new com.telnolor.kone.residential.listeners.TextChangeListener(this, 2);
        closeClickListener = new com.telnolor.kone.residential.listeners.ClickListener(this, 1);
        // Resets the flags to 0x10, which lies inside every mask in executeBindings, so the first
        // pass attaches the listeners and reads all three LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; the lower bits 0x1–0x8 are set only by the
                // per-source change paths.
                mDirtyFlags = 0x10L;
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
        // 21 matches the id setViewModel reports through notifyPropertyChanged; other ids return
        // false.
        if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model. It lies in masks 0x19, 0x1a and 0x1c, so all three
            // LiveData are fetched again and their registrations move to the new instances. The
            // listeners (0x10 only) are not attached again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData emission by slot; returning true tells the base class that the binding
        // is dirty and needs a rebind.
        switch (localFieldId) {
            case INDEX_SETTINGSADDALEXAVIEWMODEL_ALEXAPARINGCODE :
                return onChangeAlexaCode(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case INDEX_SETTINGSADDALEXAVIEWMODEL_ADDDEVICEBUTTONENABLED :
                return onChangeAddDeviceButtonEnabled(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case INDEX_SETTINGSADDALEXAVIEWMODEL_SHOWEXPLANATIONSTEPS :
                return onChangeShowExplanationSteps(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeAlexaCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlexaCode, int fieldId) {
        // Only fieldId 0 marks code bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddDeviceButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAddDeviceButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowExplanationSteps(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowExplanationSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel viewModel = this.viewModel;
        java.lang.String viewModelAlexaParingCodeValue = null;
        boolean viewModelAddDeviceButtonEnabledValue = false;
        boolean viewModelShowExplanationStepsValue = false;
        boolean viewModelShowExplanationStepsValueJavaLangObjectNullBooleanFalse = false;
        int inputLayoutVISIBILITY = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAddDeviceButtonEnabled = null;
        int contentLayoutVISIBILITY = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAlexaParingCode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowExplanationSteps = null;

        // Masks: 0x19 is the code bit plus the view-model and full-refresh bits, 0x1a is the
        // button bit plus those two, and 0x1c is the explanation bit plus those two; 0x1f is their
        // union.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAlexaParingCode()
                        viewModelAlexaParingCode = viewModel.getAlexaParingCode();
                    }
                    // Registration runs even when the LiveData is null, which drops observation of
                    // whatever slot 0 held before; with a new view model it moves observation to
                    // that model's LiveData.
                    updateLiveDataRegistration(INDEX_SETTINGSADDALEXAVIEWMODEL_ALEXAPARINGCODE, viewModelAlexaParingCode);

                    if (viewModelAlexaParingCode != null) {
                        // read viewModel.alexaParingCode.value
                        viewModelAlexaParingCodeValue = viewModelAlexaParingCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAddDeviceButtonEnabled()
                        viewModelAddDeviceButtonEnabled = viewModel.getAddDeviceButtonEnabled();
                    }
                    updateLiveDataRegistration(INDEX_SETTINGSADDALEXAVIEWMODEL_ADDDEVICEBUTTONENABLED, viewModelAddDeviceButtonEnabled);

                    // read viewModel.addDeviceButtonEnabled.value
                    viewModelAddDeviceButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelAddDeviceButtonEnabled != null ? viewModelAddDeviceButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowExplanationSteps()
                        viewModelShowExplanationSteps = viewModel.getShowExplanationSteps();
                    }
                    updateLiveDataRegistration(INDEX_SETTINGSADDALEXAVIEWMODEL_SHOWEXPLANATIONSTEPS, viewModelShowExplanationSteps);

                    // read viewModel.showExplanationSteps.value
                    viewModelShowExplanationStepsValue = ViewDataBinding.safeUnbox(viewModelShowExplanationSteps != null ? viewModelShowExplanationSteps.getValue() : null);
                    // Example: showExplanationSteps emits true and sets 0x4. 0x4 passes only the
                    // 0x1c test, giving content VISIBLE and input GONE, and false gives the
                    // reverse. A null value counts as false and shows the input area.
                    viewModelShowExplanationStepsValueJavaLangObjectNullBooleanFalse = !viewModelShowExplanationStepsValue;
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelShowExplanationStepsValueJavaLangObjectNullBooleanFalse ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelShowExplanationStepsValue ? 0x40L : 0x20L;
                }

                // read viewModel.showExplanationSteps.value == false ? View.VISIBLE : View.GONE
                inputLayoutVISIBILITY = ((viewModelShowExplanationStepsValueJavaLangObjectNullBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.showExplanationSteps.value ? View.VISIBLE : View.GONE
                contentLayoutVISIBILITY = ((viewModelShowExplanationStepsValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.submitButton.setEnabled(viewModelAddDeviceButtonEnabledValue);
        }
        // Only a full refresh reaches this block; setViewModel's 0x8 does not. The handlers read
        // the viewModel field when an event fires, so a new view model needs no new wiring.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(postCodeClickListener);
            this.clearButton.setOnClickListener(closeClickListener);
            // Both hooks fire on edits: the inverse callback writes the text into the code
            // LiveData, and the after-change listener (id 2) passes the Editable to the view
            // model's checkAddDeviceButtonEnabled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(settingsAddAlexaStepDeviceCodeEditText, null, null, alexaCodeInverseListener, alexaCodeCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.contentLayout.setVisibility(contentLayoutVISIBILITY);
            this.inputLayout.setVisibility(inputLayoutVISIBILITY);
        }
        // Runs for a code change, a new view model or a full refresh; if the view model or its
        // value is null, null is passed to the edit field.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsAddAlexaStepDeviceCodeEditText, viewModelAlexaParingCodeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onViewClicked(int viewId, View view) {
        switch(viewId) {
            case 1: {
                // viewModel
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel viewModel_ = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel_.closeScreen();
                }
                break;
            }
            case 3: {
                // viewModel
                com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel viewModel_ = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel_.postAlexaParingCode();
                }
                break;
            }
        }
    }
    @Override
    public final void onTextChanged(int viewId, Editable text) {
        // viewModel
        com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel viewModel_ = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel_) != (null);

        if (viewModelJavaLangObjectNull) {

            viewModel_.checkAddDeviceButtonEnabled(text);
        }
    }
}
