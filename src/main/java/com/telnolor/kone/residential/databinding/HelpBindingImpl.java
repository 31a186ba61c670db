/*
 * Binds the help screen to a HelpViewModel. Six clickable views each call one close or navigation
 * method, and one observed LiveData decides whether the facility manager row is shown. Setting the
 * view model, or a change in that LiveData, only ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-reads the visibility, and attaches click
 * listeners only on full invalidation.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.help.HelpViewModel;

public class HelpBindingImpl extends HelpBinding implements com.telnolor.kone.residential.listeners.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids that have no bindings, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indices 7 to 29 hold views without bindings; 0 to 6 are the root, the close button and
        // the five rows, which gives mapBindings 30 slots.
        sViewsWithIds.put(R.id.help_heading_constraintLayout, 7);
        sViewsWithIds.put(R.id.help_title_textView, 8);
        sViewsWithIds.put(R.id.bulletinDetail_line_view, 9);
        sViewsWithIds.put(R.id.help_facilityManagerIcon_imageView, 10);
        sViewsWithIds.put(R.id.help_facilityManagerTitle_textView, 11);
        sViewsWithIds.put(R.id.help_facilityManagerDescription_textView, 12);
        sViewsWithIds.put(R.id.help_facilityManagerChevron_imageView, 13);
        sViewsWithIds.put(R.id.help_feedbackIcon_imageView, 14);
        sViewsWithIds.put(R.id.help_feedbackTitle_textView, 15);
        sViewsWithIds.put(R.id.help_feedbackDescription_textView, 16);
        sViewsWithIds.put(R.id.help_feedbackChevron_imageView, 17);
        sViewsWithIds.put(R.id.help_faqIcon_imageView, 18);
        sViewsWithIds.put(R.id.help_faqTitle_textView, 19);
        sViewsWithIds.put(R.id.help_faqDescription_textView, 20);
        sViewsWithIds.put(R.id.help_faqChevron_imageView, 21);
        sViewsWithIds.put(R.id.help_tutorialsIcon_imageView, 22);
        sViewsWithIds.put(R.id.help_tutorialsTitle_textView, 23);
        sViewsWithIds.put(R.id.help_tutorialsDescription_textView, 24);
        sViewsWithIds.put(R.id.help_tutorialsChevron_imageView, 25);
        sViewsWithIds.put(R.id.help_settingsIcon_imageView, 26);
        sViewsWithIds.put(R.id.help_settingsTitle_textView, 27);
        sViewsWithIds.put(R.id.help_settingsDescription_textView, 28);
        sViewsWithIds.put(R.id.help_settingsChevron_imageView, 29);
    }

    /**
     * Root and row layouts taken from bindings 0 and 2 to 6 in the constructor; the rows receive
     * click listeners, and the facility manager row also receives its visibility.
     */
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout facilityManagerRow;
    private final ConstraintLayout feedbackRow;
    private final ConstraintLayout faqRow;
    private final ConstraintLayout tutorialsRow;
    private final ConstraintLayout settingsRow;
    // Dirty bits: 0x1 facility manager visibility, 0x2 view model, 0x4 everything
    private long dirtyFlags = -1;
    /**
     * Each ClickListener's id selects the case in onViewClicked: 1 close, 2 facility manager, 3
     * feedback, 4 FAQ, 5 tutorials, 6 settings.
     */
    private final View.OnClickListener tutorialsClickListener;
    private final View.OnClickListener facilityManagerClickListener;
    private final View.OnClickListener settingsClickListener;
    private final View.OnClickListener faqClickListener;
    private final View.OnClickListener feedbackClickListener;
    private final View.OnClickListener closeClickListener;

    public HelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private HelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, which is only the facility manager visibility
        // LiveData in slot 0.
        super(bindingComponent, root, 1
                , (View) bindings[9]
                , (AppCompatImageButton) bindings[1]
                , (ImageView) bindings[13]
                , (TextView) bindings[12]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[21]
                , (TextView) bindings[20]
                , (ImageView) bindings[18]
                , (TextView) bindings[19]
                , (ImageView) bindings[17]
                , (TextView) bindings[16]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[7]
                , (ImageView) bindings[29]
                , (TextView) bindings[28]
                , (ImageView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[8]
                , (ImageView) bindings[25]
                , (TextView) bindings[24]
                , (ImageView) bindings[22]
                , (TextView) bindings[23]
        );
        // Clears the tag that mapBindings used to locate each bound view, so later getTag calls on
        // these views return null.
        this.helpFeedbackTopBarCloseImageButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.facilityManagerRow = (ConstraintLayout) bindings[2];
        this.facilityManagerRow.setTag(null);
        this.feedbackRow = (ConstraintLayout) bindings[3];
        this.feedbackRow.setTag(null);
        this.faqRow = (ConstraintLayout) bindings[4];
        this.faqRow.setTag(null);
        this.tutorialsRow = (ConstraintLayout) bindings[5];
        this.tutorialsRow.setTag(null);
        this.settingsRow = (ConstraintLayout) bindings[6];
        this.settingsRow.setTag(null);
        setRootTag(root);
        this.tutorialsClickListener = new ClickListener(this, 5);
        this.facilityManagerClickListener = new ClickListener(this, 2);
        this.settingsClickListener = new ClickListener(this, 6);
        this.faqClickListener = new ClickListener(this, 4);
        this.feedbackClickListener = new ClickListener(this, 3);
        this.closeClickListener = new ClickListener(this, 1);
        // Sets 0x4 and schedules the first bind, which attaches every click listener and computes
        // the row visibility.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0; only fieldId 0 marks 0x1 and returns true, and any
     * other id leaves the flags unchanged.
     */
    private boolean onChangeFacilityManagerSectionVisible(MutableLiveData<Boolean> facilityManagerSectionVisible, int fieldId) {
        if (fieldId == 0) {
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
            // Plain assignment: 0x4 alone passes both tests in executeBindings, so earlier bits
            // need not be kept.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFacilityManagerSectionVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 21 matches the id passed to notifyPropertyChanged in setViewModel; other ids return
        // false.
        if (21 == variableId) {
            setViewModel((HelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceViewId, View view) {
        // Each case copies mViewModel to a local before checking it, so the check and the call see
        // the same reference; with no view model the click does nothing.
        switch (sourceViewId) {
            case 1: {
                HelpViewModel viewModelCopy = mViewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.closeScreen();
                }
                break;
            }
            case 2: {
                HelpViewModel viewModelCopy = mViewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.navigateToFacilityManager();
                }
                break;
            }
            case 3: {
                HelpViewModel viewModelCopy = mViewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.navigateToFeedback();
                }
                break;
            }
            case 4: {
                HelpViewModel viewModelCopy = mViewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.navigateToFaq();
                }
                break;
            }
            case 5: {
                HelpViewModel viewModelCopy = mViewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.navigateToTutorials();
                }
                break;
            }
            case 6: {
                HelpViewModel viewModelCopy = mViewModel;
                boolean viewModelNotNull = (viewModelCopy != null);
                if (viewModelNotNull) {
                    viewModelCopy.navigateToKoneAndroidSettings();
                }
                break;
            }
        }
    }

    /**
     * Sets 0x2, which passes the 0x7 mask but not 0x4, so the next bind re-reads visibility from
     * the new view model and leaves the click listeners as they are.
     */
    public void setViewModel(HelpViewModel Copy) {
        this.mViewModel = Copy;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy = 0;
        // Takes and clears the bits under the lock, so changes made during the bind set fresh bits
        // for the next pass.
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        HelpViewModel viewModelCopy = this.mViewModel;
        int facilityManagerRowVisibility = 0;
        LiveData<Boolean> viewModelFacilityManagerSectionVisible = null;
        boolean viewModelFacilityManagerSectionVisibleValue = false;
        // 0x7 covers all three bits, so any pending change re-registers slot 0 to the current view
        // model's LiveData and re-reads it. safeUnbox maps a missing value to false, so the row
        // defaults to GONE. Example: setViewModel alone gives 0x2, which passes this test but not
        // the 0x4 test.
        if ((dirtyFlagsCopy & 0x7L) != 0) {
            viewModelFacilityManagerSectionVisible = viewModelCopy != null ? viewModelCopy.isFacilityManagerSectionVisible() : null;
            updateLiveDataRegistration(0, viewModelFacilityManagerSectionVisible);
            viewModelFacilityManagerSectionVisibleValue = ViewDataBinding.safeUnbox((viewModelFacilityManagerSectionVisible != null ? (Boolean) viewModelFacilityManagerSectionVisible.getValue() : null));
            if ((dirtyFlagsCopy & 0x7L) != 0) {
                if (viewModelFacilityManagerSectionVisibleValue) {
                    dirtyFlagsCopy |= 0x10L;
                } else {
                    dirtyFlagsCopy |= 0x8L;
                }
            }
            facilityManagerRowVisibility = viewModelFacilityManagerSectionVisibleValue ? View.VISIBLE : View.GONE;
        }
        // Runs only on full invalidation. The listeners read mViewModel when clicked, so a later
        // setViewModel needs no reattaching.
        if ((dirtyFlagsCopy & 0x4L) != 0) {
            this.helpFeedbackTopBarCloseImageButton.setOnClickListener(closeClickListener);
            this.facilityManagerRow.setOnClickListener(facilityManagerClickListener);
            this.feedbackRow.setOnClickListener(feedbackClickListener);
            this.faqRow.setOnClickListener(faqClickListener);
            this.tutorialsRow.setOnClickListener(tutorialsClickListener);
            this.settingsRow.setOnClickListener(settingsClickListener);
        }
        // Applies the visibility computed above: VISIBLE when the LiveData holds true, otherwise
        // GONE.
        if ((dirtyFlagsCopy & 0x7L) != 0) {
            this.facilityManagerRow.setVisibility(facilityManagerRowVisibility);
        }
    }
}
