/*
 * Binds the key code section layout to a KeyCodeSectionViewModel. Seven LiveData sources on the
 * view model are observed. Six are booleans that set the visibility of the hint, access period
 * selection, access period, explanation, key code and admin areas. The seventh is a ui model that
 * supplies the code, the validity text and the switch state. Each source, and the view model
 * itself, owns one bit in dirtyFlags; a change sets that bit and requests a rebind.
 * executeBindings then recomputes and reapplies only the views whose mask contains a set bit.
 * Clicks on the continue and confirm buttons come back through onViewClicked and are forwarded to
 * the view model.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionViewModel;
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel;

/**
 * Implements ClickHandler so that the two ClickListener instances created in the constructor call
 * back into onViewClicked with their source ids.
 */
public class KeyCodeSectionBindingImpl extends KeyCodeSectionBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps views that have an id but no binding expression to slots 13 to 16 of the bindings
     * array; slots 0 to 12 are the tagged views that the private constructor clears.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.users_keyCode_section_header_imageView, 13);
        viewIdMap.put(R.id.users_keyCode_section_title_textView, 14);
        viewIdMap.put(R.id.users_keyCode_section_pick_time_imageView, 15);
        viewIdMap.put(R.id.users_keyCode_section_time_imageView, 16);
    }

    /**
     * One bit per source: 0x1 hint, 0x2 ui model, 0x4 access period selection, 0x8 admin, 0x10
     * explanation, 0x20 access period, 0x40 key code, 0x80 view model and 0x100 full rebind. It
     * starts at -1 (every bit set) and is replaced with 0x100 by invalidateAll in the constructor.
     * Every method here reads or writes it under synchronized(this).
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLinearLayout;
    private final ConstraintLayout accessPeriodLayout;
    private final TextView keyCodeHintView;
    private final ConstraintLayout accessPeriodContainer;
    private final TextView validityView;
    private final ConstraintLayout explanationLayout;
    private final ConstraintLayout keyCodeLayout;
    private final TextView codeView;
    private final ConstraintLayout adminLayout;
    private final View.OnClickListener selectAccessPeriodListener;
    private final View.OnClickListener sharePinCodeListener;

    public KeyCodeSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-entry array, slots 0 to 16, which the private constructor casts
        // into individual views; the count must cover the highest slot used, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    private KeyCodeSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one observer slot for each LiveData registered in
        // executeBindings (indexes 0 to 6).
        super(bindingComponent, root, 7
            , (AppCompatButton) bindings[12]
            , (Switch) bindings[1]
            , (TextView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (Button) bindings[10]
            , (ImageView) bindings[16]
            , (TextView) bindings[14]
            );
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding tag that mapBindings used to locate the view; each
        // tagged view below gets the same treatment.
        this.rootLinearLayout.setTag(null);
        this.accessPeriodLayout = (ConstraintLayout) bindings[11];
        this.accessPeriodLayout.setTag(null);
        this.keyCodeHintView = (TextView) bindings[2];
        this.keyCodeHintView.setTag(null);
        this.accessPeriodContainer = (ConstraintLayout) bindings[3];
        this.accessPeriodContainer.setTag(null);
        this.validityView = (TextView) bindings[4];
        this.validityView.setTag(null);
        this.explanationLayout = (ConstraintLayout) bindings[5];
        this.explanationLayout.setTag(null);
        this.keyCodeLayout = (ConstraintLayout) bindings[6];
        this.keyCodeLayout.setTag(null);
        this.codeView = (TextView) bindings[7];
        this.codeView.setTag(null);
        this.adminLayout = (ConstraintLayout) bindings[8];
        this.adminLayout.setTag(null);
        this.continueButton.setTag(null);
        this.enableSwitch.setTag(null);
        this.codeLabel.setTag(null);
        this.confirmButton.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // The numbers given to ClickListener are the source ids passed back to onViewClicked, so
        // they must match its cases: 2 selects the access period and 1 shares the pin code.
        selectAccessPeriodListener = new ClickListener(this, 2);
        sharePinCodeListener = new ClickListener(this, 1);
        // Called last, so every view field and listener is assigned before the first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial 0x100 from invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them. 0x100 alone matches every mask in
            // executeBindings, so all views and both click listeners are applied again.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the observer slot passed to updateLiveDataRegistration in executeBindings, so
        // the numbers here and there must stay in step. An unknown index returns false and
        // requests no rebind.
        switch (index) {
            case 0:
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onUiModelChanged((androidx.lifecycle.MutableLiveData<UsersUiModel.KeyCodeUiModel>) object, fieldId);
            case 2:
                return onAccessPeriodSelectionChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onAdminChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onExplanationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onAccessPeriodChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onKeyCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            // 21 is the variable id for the view model; any other id is rejected by returning
            // false.
            setViewModel((KeyCodeSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and clears the field under the lock. A change that arrives while
            // the views are being updated sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyCodeSectionViewModel viewModel = mViewModel;
        String validityText = null;
        String viewModelUiModelCode = null;
        boolean viewModelUiModelIsKeyCodeActive = false;
        int enableSwitchVisibility = 0;
        int keyCodeHintVisibility = 0;
        int accessPeriodSelectionVisibility = 0;
        int adminVisibility = 0;
        int explanationVisibility = 0;
        int accessPeriodVisibility = 0;
        int keyCodeVisibility = 0;

        // 0x1ff covers all nine bits. This block only computes values; the view updates after it
        // are applied separately under the same per-source masks.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Mask 0x181 is the hint bit 0x1 plus the view model bit 0x80 plus the full rebind bit
            // 0x100. Each section below follows this pattern with its own source bit, for example
            // 0x182 for the ui model.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<java.lang.Boolean> viewModelShouldShowKeyCodeHint = null;
                if (viewModel != null) {
                    // read viewModel.shouldShowKeyCodeHint
                    viewModelShouldShowKeyCodeHint = viewModel.getShouldShowKeyCodeHint();
                }
                // Points observer slot 0 at the current hint LiveData, or clears it when there is
                // no view model, so later hint changes reach onHintChanged.
                updateLiveDataRegistration(0, viewModelShouldShowKeyCodeHint);

                // safeUnbox turns a missing LiveData or a null value into false, so the hint stays
                // hidden until the view model reports true.
                boolean shouldShowKeyCodeHint = ViewDataBinding.safeUnbox(viewModelShouldShowKeyCodeHint != null
                        ? viewModelShouldShowKeyCodeHint.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (shouldShowKeyCodeHint) {
                        // Only the local copy changes here; the field was already cleared above,
                        // so this schedules no further pass.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // GONE removes the hint from the layout entirely, unlike the INVISIBLE used for
                // the switch below.
                keyCodeHintVisibility = shouldShowKeyCodeHint ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<UsersUiModel.KeyCodeUiModel> viewModelUiModel = null;
                UsersUiModel.KeyCodeUiModel viewModelUiModelValue = null;
                String viewModelUiModelFormattedValidity = null;
                boolean viewModelUiModelCanAdjustedKeyCode = false;
                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }
                // Slot 1 observes the ui model LiveData; a new value sets bit 0x2 through
                // onUiModelChanged.
                updateLiveDataRegistration(1, viewModelUiModel);

                if (viewModelUiModel != null) {
                    viewModelUiModelValue = viewModelUiModel.getValue();
                }

                // With no ui model value, each derived value keeps its default: no code, switch
                // unchecked and invisible, and the expired text for validity.
                if (viewModelUiModelValue != null) {
                    viewModelUiModelCanAdjustedKeyCode = viewModelUiModelValue.getCanAdjustedKeyCode();
                    viewModelUiModelFormattedValidity = viewModelUiModelValue.getFormattedValidity();
                    viewModelUiModelCode = viewModelUiModelValue.getCode();
                    viewModelUiModelIsKeyCodeActive = viewModelUiModelValue.isKeyCodeActive();
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModelUiModelCanAdjustedKeyCode) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // INVISIBLE hides the switch but keeps its space in the layout when the code
                // cannot be adjusted.
                enableSwitchVisibility = viewModelUiModelCanAdjustedKeyCode ? View.VISIBLE : View.INVISIBLE;
                boolean hasFormattedValidity = viewModelUiModelFormattedValidity != null;
                if ((dirtyFlags & 0x182L) != 0) {
                    if (hasFormattedValidity) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // without a validity the code is shown as expired
                validityText = hasFormattedValidity ? viewModelUiModelFormattedValidity
                        : this.validityView.getResources().getString(R.string.users_codeExpired);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.Boolean> viewModelShouldShowAccessPeriodSelection = null;
                if (viewModel != null) {
                    // read viewModel.shouldShowAccessPeriodSelection
                    viewModelShouldShowAccessPeriodSelection = viewModel.getShouldShowAccessPeriodSelection();
                }
                // Slot 2 observes the access period selection flag; as with the hint, a missing or
                // null value means hidden.
                updateLiveDataRegistration(2, viewModelShouldShowAccessPeriodSelection);

                boolean shouldShowAccessPeriodSelection = ViewDataBinding.safeUnbox(viewModelShouldShowAccessPeriodSelection != null
                        ? viewModelShouldShowAccessPeriodSelection.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (shouldShowAccessPeriodSelection) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                accessPeriodSelectionVisibility = shouldShowAccessPeriodSelection ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<java.lang.Boolean> viewModelShouldShowKeyCodeAdmin = null;
                if (viewModel != null) {
                    // read viewModel.shouldShowKeyCodeAdmin
                    viewModelShouldShowKeyCodeAdmin = viewModel.getShouldShowKeyCodeAdmin();
                }
                // Slot 3 observes the admin flag.
                updateLiveDataRegistration(3, viewModelShouldShowKeyCodeAdmin);

                boolean shouldShowKeyCodeAdmin = ViewDataBinding.safeUnbox(viewModelShouldShowKeyCodeAdmin != null
                        ? viewModelShouldShowKeyCodeAdmin.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (shouldShowKeyCodeAdmin) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                adminVisibility = shouldShowKeyCodeAdmin ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<java.lang.Boolean> viewModelShouldShowKeyCodeExplanation = null;
                if (viewModel != null) {
                    // read viewModel.shouldShowKeyCodeExplanation
                    viewModelShouldShowKeyCodeExplanation = viewModel.getShouldShowKeyCodeExplanation();
                }
                // Slot 4 observes the explanation flag.
                updateLiveDataRegistration(4, viewModelShouldShowKeyCodeExplanation);

                boolean shouldShowKeyCodeExplanation = ViewDataBinding.safeUnbox(viewModelShouldShowKeyCodeExplanation != null
                        ? viewModelShouldShowKeyCodeExplanation.getValue() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (shouldShowKeyCodeExplanation) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                explanationVisibility = shouldShowKeyCodeExplanation ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<java.lang.Boolean> viewModelShouldShowAccessPeriod = null;
                if (viewModel != null) {
                    // read viewModel.shouldShowAccessPeriod
                    viewModelShouldShowAccessPeriod = viewModel.getShouldShowAccessPeriod();
                }
                // Slot 5 observes the access period flag.
                updateLiveDataRegistration(5, viewModelShouldShowAccessPeriod);

                boolean shouldShowAccessPeriod = ViewDataBinding.safeUnbox(viewModelShouldShowAccessPeriod != null
                        ? viewModelShouldShowAccessPeriod.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (shouldShowAccessPeriod) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                accessPeriodVisibility = shouldShowAccessPeriod ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<java.lang.Boolean> viewModelShouldShowKeyCode = null;
                if (viewModel != null) {
                    // read viewModel.shouldShowKeyCode
                    viewModelShouldShowKeyCode = viewModel.getShouldShowKeyCode();
                }
                // Slot 6 observes the key code flag.
                updateLiveDataRegistration(6, viewModelShouldShowKeyCode);

                boolean shouldShowKeyCode = ViewDataBinding.safeUnbox(viewModelShouldShowKeyCode != null
                        ? viewModelShouldShowKeyCode.getValue() : null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (shouldShowKeyCode) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                keyCodeVisibility = shouldShowKeyCode ? View.VISIBLE : View.GONE;
            }
        }
        // The view updates use the same masks as the computations above, so a view is only touched
        // when its value was recomputed. For example, flags of 0x2 (ui model changed) skip every
        // block except 0x182, because 0x2 & 0x181 is 0.
        if ((dirtyFlags & 0x184L) != 0) {
            // The access period selection flag drives accessPeriodLayout, while the access period
            // flag further down drives accessPeriodContainer.
            this.accessPeriodLayout.setVisibility(accessPeriodSelectionVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.keyCodeHintView.setVisibility(keyCodeHintVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.accessPeriodContainer.setVisibility(accessPeriodVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityView, validityText);
            // The same code string is written to both codeView and codeLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, viewModelUiModelCode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, viewModelUiModelIsKeyCodeActive);
            this.enableSwitch.setVisibility(enableSwitchVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeLabel, viewModelUiModelCode);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.explanationLayout.setVisibility(explanationVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.keyCodeLayout.setVisibility(keyCodeVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.adminLayout.setVisibility(adminVisibility);
        }
        // Listeners are set only on a full rebind (0x100), since both are final and fixed at
        // construction.
        if ((dirtyFlags & 0x100L) != 0) {
            this.continueButton.setOnClickListener(selectAccessPeriodListener);
            this.confirmButton.setOnClickListener(sharePinCodeListener);
        }
    }

    // source 1 shares the pin code, source 2 opens the access period selection
    @Override
    public final void onViewClicked(int sourceId, View callbackArg) {
        // Source ids other than 1 and 2 fall through and do nothing.
        switch (sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call use the same
                // view model; with no view model the click does nothing.
                KeyCodeSectionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sharePinCode();
                }
                break;
            }
            case 2: {
                KeyCodeSectionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.selectAccessPeriod();
                }
                break;
            }
        }
    }
    /**
     * fieldId 0 means the LiveData value itself changed. Any other id returns false, so no rebind
     * is requested. The six handlers below follow the same pattern, each with its own bit.
     */
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUiModelChanged(androidx.lifecycle.MutableLiveData<UsersUiModel.KeyCodeUiModel> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAccessPeriodSelectionChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAdminChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onExplanationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAccessPeriodChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onKeyCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x80, which every LiveData mask contains. The next executeBindings therefore
     * registers on the new model's LiveData and re-reads all seven sources. Passing null clears
     * all seven observer slots and hides every area.
     */
    public void setViewModel(KeyCodeSectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies listeners of property 21, the view model variable id, before scheduling the
        // rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
