/*
 * Binds a users-and-keys screen to a UsersKeysViewModel. It drives section visibility, the name
 * field, the door list text, the edit button label, the switch state and the click handlers. Each
 * of nine LiveData getters on the view model is observed under a local field id from 0 to 8. A
 * change sets that id's bit in mDirtyFlags, while setViewModel and invalidateAll set bits 0x200
 * and 0x400. executeBindings takes and clears those bits, re-reads only the LiveData whose blocks
 * are dirty, and writes each view under the same masks. Clicks return through ClickListener as
 * source ids 1 to 5, and edits to nameEdit flow back into the current UsersUiModel through an
 * inverse listener.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.base.utilities.view.ViewHelper;
import com.telnolor.kone.residential.BR;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.users.UsersKeysViewModel;
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

/**
 * Acts as the ClickHandler for all five ClickListener instances it creates, so every click on a
 * bound button ends in onViewClicked below.
 */
public class UsersKeysBindingImpl extends UsersKeysBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts are handed to mapBindings, so every view is resolved from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 18 to 25 of the bindings array so mapBindings can find those views
     * by id; the constructor clears the tags only on views in slots 0 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.users_title_textView, 18);
        sViewsWithIds.put(R.id.users_line_view, 19);
        sViewsWithIds.put(R.id.main, 20);
        sViewsWithIds.put(R.id.users_name_textInputLayout, 21);
        sViewsWithIds.put(R.id.users_doors_icon_imageView, 22);
        sViewsWithIds.put(R.id.users_smartphoneKey_section_header_imageView, 23);
        sViewsWithIds.put(R.id.users_smartphoneKey_section_title_textView, 24);
        sViewsWithIds.put(R.id.user_errorBanner_view, 25);
    }

    /**
     * Views the superclass does not expose but executeBindings writes to: the root, the door list
     * text in mboundView8, and the containers and text whose visibility follows the user model.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ConstraintLayout mboundView12;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ConstraintLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * One listener per clickable view. The number given to ClickListener is the source id
     * onViewClicked switches on; for example, mCallback64 carries 1 and ends in close().
     */
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback67;
    @Nullable
    private final View.OnClickListener mCallback66;
    @Nullable
    private final View.OnClickListener mCallback68;
    @Nullable
    private final View.OnClickListener mCallback65;

    // Writes the edited name back into the current users UI model
    private InverseBindingListener nameInverseListener1 = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            UsersKeysViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<UsersUiModel> viewModelUsers = viewModel.getUsersUiModel();
                if (viewModelUsers != null) {
                    UsersUiModel viewModelUsersValue = viewModelUsers.getValue();
                    if (viewModelUsersValue != null) {
                        viewModelUsersValue.setName(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true before the constructor's
     * invalidateAll. Bits 0x1 to 0x100 mark the nine observed LiveData, 0x200 a new view model and
     * 0x400 a full rebind.
     */
    private long mDirtyFlags = -1;

    public UsersKeysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-slot array, one entry per indexed view from 0 to 25, and the
        // private constructor casts these entries into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private UsersKeysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local field ids the superclass reserves for LiveData observers,
        // matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (LinearLayout) bindings[20]
                , (AppCompatButton) bindings[5]
                , (BannerView) bindings[25]
                , (AppCompatImageButton) bindings[2]
                , (ImageView) bindings[22]
                , (AppCompatButton) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (FragmentContainerView) bindings[15]
                , (FragmentContainerView) bindings[14]
                , (FragmentContainerView) bindings[11]
                , (View) bindings[19]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[21]
                , (View) bindings[16]
                , (AppCompatButton) bindings[17]
                , (AppCompatImageButton) bindings[3]
                , (Switch) bindings[13]
                , (ImageView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[18]
                );
        // Each setTag(null) clears the tag the view carried, which mapBindings used to place it in
        // its slot; views listed in sViewsWithIds were found by id instead.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.editButton.setTag(null);
        this.backButton.setTag(null);
        this.addKeyButton.setTag(null);
        this.keysContainer.setTag(null);
        this.keysFragment.setTag(null);
        this.accessPeriodFragment.setTag(null);
        this.keyCodeFragment.setTag(null);
        this.nameEdit.setTag(null);
        this.divider.setTag(null);
        this.deleteButton.setTag(null);
        this.infoButton.setTag(null);
        this.enableSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback64 = new ClickListener(this, 1);
        mCallback67 = new ClickListener(this, 4);
        mCallback66 = new ClickListener(this, 3);
        mCallback68 = new ClickListener(this, 5);
        mCallback65 = new ClickListener(this, 2);
        // Must follow the listener setup, because the first pass under bit 0x400 attaches these
        // listeners to their buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every guard mask in executeBindings contains 0x400, so
                // this bit alone already causes a full rewrite.
                mDirtyFlags = 0x400L;
        }
        // Queues a binding pass rather than binding at once, so several invalidations made
        // together share one executeBindings run.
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
        // 21 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false, which tells the caller the value was not applied.
        if (21 == variableId) {
            setViewModel((UsersKeysViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UsersKeysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every guard mask, so a new view model makes the next pass
            // re-read all nine LiveData and re-register the observers on the new instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDoorListAsString((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasDoorsSelected((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsProgressVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPreventBackNavigation((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCanAdjustDoors((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSmartphoneKeyActive((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelEditNameEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelUsers((LiveData<UsersUiModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the door list bit 0x1. Any other field id is
     * ignored and returns false, and the handlers below follow the same rule for their own bits.
     */
    private boolean onChangeViewModelDoorListAsString(MutableLiveData<String> ViewModelDoorListAsString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only through mask 0x602, which rewrites the visibility of the keys and
     * access-period fragments.
     */
    private boolean onChangeViewModelHasDoorsSelected(MutableLiveData<Boolean> ViewModelHasDoorsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies inside mask 0x60c, so a change to this progress LiveData (local id 2) reruns
     * the back-button logic.
     */
    private boolean onChangeViewModelIsProgressVisible(MutableLiveData<Boolean> ViewModelIsProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 also lies in mask 0x60c, so it too re-evaluates whether the back button is
     * clickable.
     */
    private boolean onChangeViewModelPreventBackNavigation(MutableLiveData<Boolean> ViewModelPreventBackNavigation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to mask 0x610, which sets whether the info button is clickable.
     */
    private boolean onChangeViewModelProgressVisible(MutableLiveData<Boolean> ViewModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to mask 0x620, which sets the add key button's visibility.
     */
    private boolean onChangeViewModelCanAdjustDoors(MutableLiveData<Boolean> ViewModelCanAdjustDoors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to mask 0x640, which sets the checked state of enableSwitch.
     */
    private boolean onChangeViewModelIsSmartphoneKeyActive(MutableLiveData<Boolean> ViewModelIsSmartphoneKeyActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to mask 0x680, which sets the edit button label and whether nameEdit is
     * enabled.
     */
    private boolean onChangeViewModelEditNameEnabled(MutableLiveData<Boolean> ViewModelEditNameEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 belongs to mask 0x700, which rewrites every view driven by the UsersUiModel.
     */
    private boolean onChangeViewModelUsers(LiveData<UsersUiModel> ViewModelUsers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a LiveData change arriving during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsersKeysViewModel viewModel = mViewModel;
        boolean hasDoorList = false;
        String doorList = null;
        boolean preventBackNavigation = false;
        boolean saveClickable = false;
        boolean smartphoneKeyActive = false;
        boolean editNameEnabled = false;
        String editButtonText = null;
        String name = null;
        int doorsSelectedVisibility = 0;
        int canAdjustDoorsVisibility = 0;
        int smartphoneKeyVisibility = 0;
        int koneFlowVisibility = 0;
        int adminSectionVisibility = 0;
        int editButtonVisibility = 0;
        int accessFeatureVisibility = 0;
        int removeUserVisibility = 0;

        // 0x7ff spans bits 0x1 to 0x400. For example, a change from getHasDoorsSelected leaves
        // only 0x2 set, so only the 0x602 block runs and only the two fragment visibilities are
        // rewritten at the end.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is the door list bit plus the new-view-model and full-rebind bits. Each block
            // below is guarded the same way, by its own bit OR 0x600.
            long doorListFlags = dirtyFlags & 0x601L;
            if (doorListFlags != 0) {
                LiveData<String> viewModelDoorListAsString = null;
                if (viewModel != null) {
                    viewModelDoorListAsString = viewModel.getDoorListAsString();
                }
                // Re-registering under id 0 points the observer at whatever LiveData the current
                // view model returns, and drops it when there is no view model.
                updateLiveDataRegistration(0, viewModelDoorListAsString);
                if (viewModelDoorListAsString != null) {
                    doorList = viewModelDoorListAsString.getValue();
                }
                // A null value, including one caused by a missing view model, later selects the
                // users_noDoorSelected string when doorListText is built.
                hasDoorList = doorList != null;
                if (doorListFlags != 0) {
                    dirtyFlags |= hasDoorList ? 0x400000000L : 0x200000000L;
                }
            }
            long doorsSelectedFlags = dirtyFlags & 0x602L;
            if (doorsSelectedFlags != 0) {
                LiveData<Boolean> viewModelHasDoorsSelected = null;
                if (viewModel != null) {
                    viewModelHasDoorsSelected = viewModel.getHasDoorsSelected();
                }
                updateLiveDataRegistration(1, viewModelHasDoorsSelected);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value leaves both fragments GONE.
                boolean hasDoorsSelected = ViewDataBinding.safeUnbox(viewModelHasDoorsSelected != null ? viewModelHasDoorsSelected.getValue() : null);
                if (doorsSelectedFlags != 0) {
                    dirtyFlags |= hasDoorsSelected ? 0x100000L : 0x80000L;
                }
                doorsSelectedVisibility = hasDoorsSelected ? View.VISIBLE : View.GONE;
            }
            // Because 0x60c contains bit 0x4, a progress change also re-reads this flag. When it
            // is false, bit 0x80000000 is raised so the progress lookup after this block runs.
            long preventBackFlags = dirtyFlags & 0x60cL;
            if (preventBackFlags != 0) {
                LiveData<Boolean> viewModelPreventBackNavigation = null;
                if (viewModel != null) {
                    viewModelPreventBackNavigation = viewModel.getPreventBackNavigation();
                }
                updateLiveDataRegistration(3, viewModelPreventBackNavigation);
                preventBackNavigation = ViewDataBinding.safeUnbox(viewModelPreventBackNavigation != null ? viewModelPreventBackNavigation.getValue() : null);
                if (preventBackFlags != 0) {
                    if (preventBackNavigation) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // saveClickable is the inverse of progress. With progress true, the info button, whose
            // click calls save(), is marked not clickable.
            long progressFlags = dirtyFlags & 0x610L;
            if (progressFlags != 0) {
                LiveData<Boolean> viewModelProgressVisible = null;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.isProgressVisible();
                }
                updateLiveDataRegistration(4, viewModelProgressVisible);
                boolean progressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
                if (progressFlags != 0) {
                    dirtyFlags |= progressVisible ? 0x1000L : 0x800L;
                }
                saveClickable = !progressVisible;
            }
            long canAdjustDoorsFlags = dirtyFlags & 0x620L;
            if (canAdjustDoorsFlags != 0) {
                LiveData<Boolean> viewModelCanAdjustDoors = null;
                if (viewModel != null) {
                    viewModelCanAdjustDoors = viewModel.getCanAdjustDoors();
                }
                updateLiveDataRegistration(5, viewModelCanAdjustDoors);
                boolean canAdjustDoors = ViewDataBinding.safeUnbox(viewModelCanAdjustDoors != null ? viewModelCanAdjustDoors.getValue() : null);
                if (canAdjustDoorsFlags != 0) {
                    dirtyFlags |= canAdjustDoors ? 0x4000L : 0x2000L;
                }
                canAdjustDoorsVisibility = canAdjustDoors ? View.VISIBLE : View.GONE;
            }
            // The switch needs only the unboxed value, and null unboxes to false, which leaves it
            // unchecked.
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<Boolean> viewModelIsSmartphoneKeyActive = null;
                if (viewModel != null) {
                    viewModelIsSmartphoneKeyActive = viewModel.isSmartphoneKeyActive();
                }
                updateLiveDataRegistration(6, viewModelIsSmartphoneKeyActive);
                smartphoneKeyActive = ViewDataBinding.safeUnbox(viewModelIsSmartphoneKeyActive != null ? viewModelIsSmartphoneKeyActive.getValue() : null);
            }
            long editNameFlags = dirtyFlags & 0x680L;
            if (editNameFlags != 0) {
                LiveData<Boolean> viewModelEditNameEnabled = null;
                if (viewModel != null) {
                    viewModelEditNameEnabled = viewModel.getEditNameEnabled();
                }
                updateLiveDataRegistration(7, viewModelEditNameEnabled);
                editNameEnabled = ViewDataBinding.safeUnbox(viewModelEditNameEnabled != null ? viewModelEditNameEnabled.getValue() : null);
                if (editNameFlags != 0) {
                    dirtyFlags |= editNameEnabled ? 0x1000000000L : 0x800000000L;
                }
                // Picks the add_audio_recipient_done_button_text string while name editing is on,
                // and users_edit otherwise.
                editButtonText = editButton.getResources().getString(editNameEnabled ? R.string.add_audio_recipient_done_button_text : R.string.users_edit);
            }
            // All user-derived values come from one UsersUiModel snapshot, read once per pass.
            long usersFlags = dirtyFlags & 0x700L;
            if (usersFlags != 0) {
                LiveData<UsersUiModel> viewModelUsers = null;
                if (viewModel != null) {
                    viewModelUsers = viewModel.getUsersUiModel();
                }
                updateLiveDataRegistration(8, viewModelUsers);
                UsersUiModel viewModelUsersValue = null;
                if (viewModelUsers != null) {
                    viewModelUsersValue = viewModelUsers.getValue();
                }
                boolean shouldShowSmartphoneKey = false;
                boolean shouldShowKoneFlowSection = false;
                boolean appUserIsAdmin = false;
                boolean hasAccessFeature = false;
                boolean canRemoveUser = false;
                // With no UsersUiModel, name stays null and every flag stays false, so all
                // user-dependent sections become GONE and nameEdit is emptied.
                if (viewModelUsersValue != null) {
                    name = viewModelUsersValue.getName();
                    shouldShowSmartphoneKey = viewModelUsersValue.getShouldShowSmartphoneKey();
                    shouldShowKoneFlowSection = viewModelUsersValue.getShouldShowKoneFlowSection();
                    appUserIsAdmin = viewModelUsersValue.getAppUserIsAdmin();
                    hasAccessFeature = viewModelUsersValue.getHasAccessFeature();
                    canRemoveUser = viewModelUsersValue.getCanRemoveUser();
                }
                if (usersFlags != 0) {
                    dirtyFlags |= shouldShowSmartphoneKey ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= shouldShowKoneFlowSection ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= appUserIsAdmin ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= hasAccessFeature ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= canRemoveUser ? 0x400000L : 0x200000L;
                }
                smartphoneKeyVisibility = shouldShowSmartphoneKey ? View.VISIBLE : View.GONE;
                koneFlowVisibility = shouldShowKoneFlowSection ? View.VISIBLE : View.GONE;
                adminSectionVisibility = appUserIsAdmin ? View.VISIBLE : View.GONE;
                accessFeatureVisibility = hasAccessFeature ? View.VISIBLE : View.GONE;
                removeUserVisibility = canRemoveUser ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= appUserIsAdmin ? 0x4000000L : 0x2000000L;
                }
                // The edit button and keysContainer both follow appUserIsAdmin, so a non-admin
                // sees neither.
                editButtonVisibility = appUserIsAdmin ? View.VISIBLE : View.GONE;
            }
        }
        // The back button is blocked while back navigation is prevented or progress is shown
        boolean backBlocked = false;
        // Bit 0x80000000 is raised only when back navigation is not prevented. Only then is the
        // progress LiveData read and registered under id 2.
        if ((dirtyFlags & 0x80000000L) != 0) {
            LiveData<Boolean> viewModelIsProgressVisible = null;
            if (viewModel != null) {
                viewModelIsProgressVisible = viewModel.isProgressVisible();
            }
            updateLiveDataRegistration(2, viewModelIsProgressVisible);
            backBlocked = ViewDataBinding.safeUnbox(viewModelIsProgressVisible != null ? viewModelIsProgressVisible.getValue() : null);
        }
        // Computed only when mask 0x601 is dirty. A null door list becomes the
        // users_noDoorSelected string; otherwise the view model's string is shown as it is.
        String doorListText = (dirtyFlags & 0x601L) != 0 ? (!hasDoorList ? mboundView8.getResources().getString(R.string.users_noDoorSelected) : doorList) : null;
        long backFlags = dirtyFlags & 0x60cL;
        boolean backClickable = false;
        // Worked cases: prevent false with progress true gives backBlocked true and backClickable
        // false; prevent true blocks the button whatever the progress value is.
        if (backFlags != 0) {
            if (preventBackNavigation) {
                backBlocked = true;
            }
            if (backFlags != 0) {
                dirtyFlags |= backBlocked ? 0x10000L : 0x8000L;
            }
            backClickable = !backBlocked;
        }

        // mboundView10, mboundView6 and mboundView7 share one visibility, taken from
        // hasAccessFeature.
        if ((dirtyFlags & 0x700L) != 0) {
                this.mboundView10.setVisibility(accessFeatureVisibility);
                this.mboundView12.setVisibility(smartphoneKeyVisibility);
                this.mboundView6.setVisibility(accessFeatureVisibility);
                this.mboundView7.setVisibility(accessFeatureVisibility);
                this.editButton.setVisibility(editButtonVisibility);
                this.keysContainer.setVisibility(adminSectionVisibility);
                this.keyCodeFragment.setVisibility(koneFlowVisibility);
                // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
                // name typed into nameEdit and echoed back through the model does not reset the
                // field.
                TextViewBindingAdapter.setText(this.nameEdit, name);
                this.divider.setVisibility(removeUserVisibility);
                this.deleteButton.setVisibility(removeUserVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView8, doorListText);
        }
        // Only invalidateAll sets 0x400, so the click listeners, the applyFlag call and the text
        // watcher are attached on full rebinds rather than on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
                this.editButton.setOnClickListener(mCallback66);
                this.addKeyButton.setOnClickListener(mCallback67);
                ViewHelper.applyFlag(this.nameEdit, true);
                // Installs nameInverseListener1 as a text watcher, so each edit in nameEdit is
                // written into the UsersUiModel held at that moment.
                TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameInverseListener1);
                this.deleteButton.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                TextViewBindingAdapter.setText(this.editButton, editButtonText);
                // nameEdit accepts input only while editNameEnabled is true, and that state is
                // toggled by the edit button (source id 3).
                this.nameEdit.setEnabled(editNameEnabled);
        }
        if ((dirtyFlags & 0x60cL) != 0) {
                // setOnClick attaches mCallback64 and sets the back button's clickable state from
                // backClickable.
                ViewBindingAdapter.setOnClick(this.backButton, mCallback64, backClickable);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                // Hidden when the view model reports that doors cannot be adjusted, which also
                // removes the way into showDoorSelectionScreen.
                this.addKeyButton.setVisibility(canAdjustDoorsVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                this.keysFragment.setVisibility(doorsSelectedVisibility);
                this.accessPeriodFragment.setVisibility(doorsSelectedVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                // The info button stays wired to mCallback65 (save) but is clickable only while
                // progress is hidden.
                ViewBindingAdapter.setOnClick(this.infoButton, mCallback65, saveClickable);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                // No inverse listener is attached to enableSwitch here, so toggling it is not
                // written back to the view model by this binding.
                CompoundButtonBindingAdapter.setChecked(this.enableSwitch, smartphoneKeyActive);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                UsersKeysViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                UsersKeysViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Reached from the info button, which executeBindings marks as not clickable
                    // while progress is shown.
                    viewModel.save();
                }
                break;
            }
            case 3: {
                UsersKeysViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Flips the state that drives the edit button label and whether nameEdit is
                    // enabled, through the LiveData behind bit 0x80.
                    viewModel.toggleNameEditing();
                }
                break;
            }
            case 4: {
                UsersKeysViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showDoorSelectionScreen();
                }
                break;
            }
            case 5: {
                UsersKeysViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showUserRemovalDialog();
                }
                break;
            }
        }
    }
}
