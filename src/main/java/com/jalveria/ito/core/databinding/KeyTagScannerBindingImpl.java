/*
 * Two-way binding between the key tag scanner screen and KeyTagScannerViewModel. executeBindings
 * reads the facility labels, selected facility index, key tag name and QR code text LiveData and
 * observes each under local field ids 0 to 3. It pushes their values into the spinner, the two
 * EditTexts and the scan button's enabled state. The three InverseBindingListener fields write
 * spinner selections and typed text back into those LiveData, and the two IndexedClickListener
 * fields route back and scan clicks through onItemClick. A dirtyFlags bit set, shared under the
 * instance lock, is set by the change handlers, setViewModel and invalidateAll, and
 * executeBindings clears it and refreshes only what the bits select.
 */
package com.jalveria.ito.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnolor.base.utilities.view.ViewHelper;
import com.jalveria.ito.core.BR;
import com.jalveria.ito.core.R;
import com.jalveria.ito.core.tochange.KoneSpinner;
import com.jalveria.ito.core.tochange.banner.BannerView;
import com.jalveria.ito.core.ui.listener.IndexedClickListener;

public class KeyTagScannerBindingImpl extends KeyTagScannerBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 6 to 15 are filled by id. Index 0 is the root and 1 to 5 are the views whose
        // tags the constructor clears, so the array needs 16 slots.
        sViewsWithIds.put(R.id.keyTagContentLayout, 6);
        sViewsWithIds.put(R.id.keyTagTitleText, 7);
        sViewsWithIds.put(R.id.keyTagDivider, 8);
        sViewsWithIds.put(R.id.keyTagTypeText, 9);
        sViewsWithIds.put(R.id.keyTagPreviewFrame, 10);
        sViewsWithIds.put(R.id.keyTagHeaderText, 11);
        sViewsWithIds.put(R.id.keyTagHelpButton, 12);
        sViewsWithIds.put(R.id.keyTagCodeText, 13);
        sViewsWithIds.put(R.id.keyTagNameText, 14);
        sViewsWithIds.put(R.id.keyTagBanner, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private androidx.databinding.InverseBindingListener spinnerCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the spinner selection changes, through the listener attached in
            // executeBindings. The position is written into getSelectedFacilityIndex and is
            // dropped when the view model or that LiveData is null.
            int num = spinner.getSelectedItemPosition();
            com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel viewModel = KeyTagScannerBindingImpl.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> indexLiveData = viewModel.getSelectedFacilityIndex();

                boolean indexLiveDataNotNull = indexLiveData != null;
                if (indexLiveDataNotNull) {
                    indexLiveData.setValue(num);
                }
            }
        }
    };
    /**
     * Text watcher callback for firstInput. Its current text becomes the value of getKeyTagName,
     * which comes back as bit 0x4 through onChangeSubtitle and so re-evaluates whether scanButton
     * is enabled.
     */
    private androidx.databinding.InverseBindingListener firstTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getKeyTagName()
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // viewModel != null
            boolean textValueNotNull = viewModel != null;
            // viewModel
            com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel viewModel = KeyTagScannerBindingImpl.this.viewModel;

            if (textValueNotNull) {
                // viewModel.getKeyTagName()

                androidx.lifecycle.MutableLiveData<java.lang.String> nameLiveData = viewModel.getKeyTagName();

                boolean nameLiveDataNotNull = nameLiveData != null;

                if (nameLiveDataNotNull) {
                    nameLiveData.setValue(textValue);
                }
            }
        }
    };
    /**
     * Same pattern for secondInput and getQrCodeText. The write comes back as bit 0x2 through
     * onChangeTitle, which also re-runs the name block because 0x36 includes 0x2.
     */
    private androidx.databinding.InverseBindingListener secondTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getQrCodeText()
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean textValueNotNull = viewModel != null;
            // viewModel
            com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel viewModel = KeyTagScannerBindingImpl.this.viewModel;

            if (textValueNotNull) {
                // viewModel.getQrCodeText()
                androidx.lifecycle.MutableLiveData<java.lang.String> qrLiveData = viewModel.getQrCodeText();
                boolean qrLiveDataNotNull = qrLiveData != null;

                if (qrLiveDataNotNull) {
                    qrLiveData.setValue(textValue);
                }
            }
        }
    };
    // listeners
    private final android.view.View.OnClickListener clickListenerTwo;
    /**
     * clickListenerOne and clickListenerTwo carry the source ids 1 and 2 that onItemClick branches
     * on. They are built once in the constructor and attached in the 0x20 pass.
     */
    private final android.view.View.OnClickListener clickListenerOne;

    // runtime optimization
    private long dirtyFlags = -1L;

    public KeyTagScannerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private KeyTagScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 reserves ids 0 to 3 for the LiveData registrations made in
        // executeBindings and decoded in onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[12]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[10]
                , (AppCompatImageButton) bindings[1]
                , (View) bindings[8]
                , (BannerView) bindings[15]
                , (TextView) bindings[9]
                , (KoneSpinner) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (TextView) bindings[14]
                , (AppCompatImageButton) bindings[2]
                , (TextView) bindings[13]

                , (TextView) bindings[7]);

        // views
        backButton.setTag(null);
        spinner.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        scanButton.setTag(null);

        // The root stays in this class's own field. Like the bound views above, it has its tag
        // cleared before setRootTag ties the root to this binding.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerTwo = new IndexedClickListener(this, 2);

        clickListenerOne = new IndexedClickListener(this, 1);

        // invalidate list
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 2, the key tag name LiveData. Only the BR._all
     * notification marks bit 0x4; any other fieldId is ignored and returns false.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> radix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is the QR code text LiveData, so this marks bit 0x2.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> radix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the selected facility index, maps to bit 0x8.
     */
    private boolean onChangeIndex(androidx.lifecycle.MutableLiveData<Integer> radix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the facility labels, maps to bit 0x1.
     */
    private boolean onChangeItems(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> radix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x20 is the only bit that makes executeBindings attach listeners and text watchers.
            // Every data mask includes it, so one pass after this call refreshes the whole screen.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. The casts rely on
        // executeBindings registering each id with the matching LiveData type.
        switch (localFieldId) {
            case 0:
                return onChangeItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModelObject) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel) viewModelObject);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View uiComponent) {
        // sourceId 1 comes from clickListenerOne on backButton and 2 from clickListenerTwo on
        // scanButton. A null view model makes either click do nothing.
        if (sourceId == 1) {
            // viewModel
            com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel viewModel = KeyTagScannerBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {

                viewModel.onBack();
            }
        } else if (sourceId == 2) {
            // viewModel
            com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel viewModel = KeyTagScannerBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                viewModel.onConfirm();
            }
        }
    }

    // Bindable Setters
    public void setViewModel(@Nullable com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel viewModel) {
        // A null view model is accepted. The next pass then registers null for every id, clears
        // firstInput and disables scanButton, because a null name counts as empty.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed, and
        // requestRebind schedules the pass that bit 0x10 drives.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bit map: 0x1 facility labels, 0x2 QR code text, 0x4 key tag name, 0x8 selected index, 0x10
     * new view model, 0x20 full invalidation. 0x40 and 0x80 are set only on the local copy during
     * a pass. Each mask ORs 0x20 and 0x10 with the bits of the data it reads. For example, 0x31
     * re-reads the labels after invalidateAll, setViewModel or a labels change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under one lock means a change that arrives
            // mid-pass sets its bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // There are some bindings
        java.util.List<java.lang.String> spinnerItems = null;
        com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel viewModel = KeyTagScannerBindingImpl.this.viewModel;

        java.lang.String keyTagName = null;

        boolean qrLiveDataIsNotNull = false;
        java.lang.String qrLiveDataData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> qrLiveData = null;

        boolean keyTagNameIsNotNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> indexLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> nameLiveData = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> itemsLiveData = null;

        int indexInInteger = 0;

        // spinner items
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.getFacilityLabels()
                itemsLiveData = viewModel.getFacilityLabels();
            }


            // Registering under id 0 lets later label changes reach onFieldChange; when the view
            // model is null, the registration receives null.
            updateLiveDataRegistration(0, itemsLiveData);


            if (itemsLiveData != null) {
                // read viewModel.getFacilityLabels().getValue()
                spinnerItems = (java.util.List<java.lang.String>) itemsLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.getQrCodeText()
                qrLiveData = viewModel.getQrCodeText();
            }

            updateLiveDataRegistration(1, qrLiveData);

            if (qrLiveData != null) {
                // read qrLiveData.getValue()
                qrLiveDataData = qrLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0x36L) != 0) {
            if (viewModel != null) {
                // read viewModel.getKeyTagName()
                nameLiveData = viewModel.getKeyTagName();
            }

            updateLiveDataRegistration(2, nameLiveData);

            if (nameLiveData != null) {
                // read nameLiveData.getValue()
                keyTagName = nameLiveData.getValue();
            }

            // A null or empty name counts as not filled in: null gives length 0, and 0 > 0 is
            // false.
            keyTagNameIsNotNull = ((keyTagName != null ? keyTagName.length() : 0) > 0);

            if ((dirtyFlags & 0x36L) != 0) {
                if (keyTagNameIsNotNull) {
                    // Setting 0x80 on the local copy rather than the field makes the QR check
                    // below run only within this same pass.
                    dirtyFlags |= 0x80L;

                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSelectedFacilityIndex()
                indexLiveData = viewModel.getSelectedFacilityIndex();
            }

            updateLiveDataRegistration(3, indexLiveData);

            // read ViewDataBinding.safeUnbox(viewModel.getSelectedFacilityIndex().getValue())
            indexInInteger = ViewDataBinding.safeUnbox(indexLiveData != null ? indexLiveData.getValue() : null);
        }

        // the QR code is only read once the key tag name is filled in
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                // read viewModel.getQrCodeText()
                qrLiveData = viewModel.getQrCodeText();
            }

            // This block also runs when only the name changed (0x4), which the 0x32 block does not
            // cover, so the QR value is fetched here in that case.
            updateLiveDataRegistration(1, qrLiveData);

            if (qrLiveData != null) {
                // read qrLiveData.getValue()
                qrLiveDataData = qrLiveData.getValue();
            }

            qrLiveDataIsNotNull = ((qrLiveDataData != null ? qrLiveDataData.length() : 0) > 0);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // enabled only when both the key tag name and the QR code are filled in
            qrLiveDataIsNotNull = keyTagNameIsNotNull && qrLiveDataIsNotNull;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners and text watchers are attached only in the 0x20 pass, after invalidateAll.
            // A new view model does not reattach them, because the callbacks read the viewModel
            // field each time they fire.
            this.backButton.setOnClickListener(clickListenerOne);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerCallback);
            ViewHelper.applyFlag(this.firstInput, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstTextCallback);
            ViewHelper.applyFlag(this.secondInput, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondTextCallback);
            this.scanButton.setOnClickListener(clickListenerTwo);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinner, spinnerItems);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // This comes after setEntries in the same pass, so when both the labels and the index
            // change, the position refers to the new entries.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, indexInInteger);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // firstInput refreshes only on 0x34, the name bits, so a QR-only change (0x2) leaves
            // its text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, keyTagName);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, qrLiveDataData);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            this.scanButton.setEnabled(qrLiveDataIsNotNull);
        }
    }

}
