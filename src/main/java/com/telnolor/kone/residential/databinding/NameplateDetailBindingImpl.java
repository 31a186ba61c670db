/*
 * Binds the nameplate detail view model to the screen. Five LiveData values from the view model
 * are observed as local fields 0 to 4, and each change sets one dirty bit that executeBindings
 * later turns into view updates. executeBindings snapshots the bits, recomputes only the values
 * whose masks are hit, and applies them to the edit, save, remove and share controls, the title,
 * the shortcut views and the name input. Typed edits flow back through nameChangedCallback into
 * the current NameplateDetailModel. Clicks go through five ClickListener instances to
 * onViewClicked, which calls the matching view model action. Nothing model-related shows until
 * setViewModel is called, and LiveData is observed only once the binding has a lifecycle owner.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.base.utilities.view.ViewHelper;
import com.telnolor.kone.residential.BR;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.doorbell.NameplateDetailViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel;
import com.jalveria.ito.core.tochange.bindings.DividerUtils;

public class NameplateDetailBindingImpl extends NameplateDetailBinding implements ClickListener.ClickHandler {

    // Views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 22 of the bindings array are found by these ids; slot 0 is the root, and slots 1
     * to 12 are the bound views whose tags the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nameplateDetail_heading_constraintLayout, 13);
        sViewsWithIds.put(R.id.nameplateDetail_line_view, 14);
        sViewsWithIds.put(R.id.nameplateDetail_scrollView, 15);
        sViewsWithIds.put(R.id.nameplateDetail_content_container_constraint_layout, 16);
        sViewsWithIds.put(R.id.nameplateDetail_nameplateTitle_textView, 17);
        sViewsWithIds.put(R.id.nameplateDetail_callRecipients_textView, 18);
        sViewsWithIds.put(R.id.nameplateDetail_intercom_shortcut_info_imageView, 19);
        sViewsWithIds.put(R.id.nameplateDetail_intercom_shortcut_info_textView, 20);
        sViewsWithIds.put(R.id.nameplateDetail_intercom_shortcut_description_textView, 21);
        sViewsWithIds.put(R.id.nameplateDetail_errorBanner_view, 22);
    }

    // Writes the edited name back into the current nameplate model
    private androidx.databinding.InverseBindingListener nameChangedCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in nameInput, once the full-rebind step has attached the
            // text watcher; if the view model, its model LiveData or the current model is null,
            // the typed text is not written anywhere.
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            if (viewModel != null) {
                LiveData<NameplateDetailModel> nameplateDetailModel = viewModel.getNameplateDetailModel();
                if (nameplateDetailModel != null) {
                    NameplateDetailModel model = nameplateDetailModel.getValue();
                    if (model != null) {
                        model.setName(name);
                    }
                }
            }
        }
    };

    // 0x1-0x10: observed LiveData fields, 0x20: view model, 0x40: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Holds bindings[0], the root ConstraintLayout, and is used only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // OnClickListeners
    private final View.OnClickListener toggleEditListener;
    /**
     * Created once in the constructor and attached only in the full-rebind step; each reads
     * this.viewModel at click time, so they keep working after the view model changes.
     */
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener removeClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener saveClickListener;

    public NameplateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, the twelve bound views at 1 to 12 and the ten id-mapped views
        // at 13 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the first argument of each updateLiveDataRegistration call in
    // executeBindings (0 editable, 1 edit enabled, 2 model, 3 id, 4 admin); the unchecked casts
    // depend on that pairing.
    switch (localFieldId) {
        case 0:
            return onChangeNameplateNameEditable((LiveData<Boolean>) object, fieldId);
        case 1:
            return onChangeEditNameplateEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        case 2:
            return onChangeNameplateDetailModel((LiveData<NameplateDetailModel>) object, fieldId);
        case 3:
            return onChangeNameplateId((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        case 4:
            return onChangeAdminUser((LiveData<Boolean>) object, fieldId);
        default:
            return false;
    }
}

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works from a single view model reference.
        NameplateDetailViewModel viewModel = this.viewModel;
        int editButtonVisibility = 0;
        int saveButtonVisibility = 0;
        boolean editNameplateEnabled = false;
        String editButtonText = null;
        LiveData<NameplateDetailModel> viewNameplateDetailModel = null;
        NameplateDetailModel nameplateDetailModel = null;
        int shortcutContainerVisibility = 0;
        boolean hasNameplateId = false;
        String nameplateDetailModelShortcutNumber = null;
        String nameplateDetailModelName = null;
        String nameplateDetailModelNamePrefix = null;
        LiveData<Boolean> viewIsAdminUser = null;
        Boolean viewIsAdminUserGetValue = null;
        boolean isAdminUser = false;
        // 0x7f covers the five LiveData bits, the view model bit 0x20 and the full-rebind bit
        // 0x40. The editable, enabled, model and admin masks are each that field's own bit plus
        // 0x60, so a new view model or invalidateAll recomputes all of them.
        if ((dirtyFlags & ((0x7fL))) != 0) {


            if ((dirtyFlags & ((0x61L))) != 0) {
                LiveData<Boolean> viewNameplateNameEditable = null;
                if (viewModel != null) {
                    // read viewModel.nameplateNameEditable
                    viewNameplateNameEditable = viewModel.isNameplateNameEditable();
                }
                // Registering under local field 0 observes this LiveData in place of any earlier
                // one in that slot, so later changes reach onChangeNameplateNameEditable; a null
                // argument stops observing.
                updateLiveDataRegistration(0, viewNameplateNameEditable);


                // safeUnbox turns a null LiveData or a null value into false, so the buttons fall
                // back to the non-editable state.
                boolean nameplateNameEditable = ViewDataBinding.safeUnbox(viewNameplateNameEditable != null ? viewNameplateNameEditable.getValue() : null);
                if ((dirtyFlags & ((0x61L))) != 0) {
                    if (nameplateNameEditable) {
                        dirtyFlags |= ((0x100L));
                        dirtyFlags |= ((0x4000L));
                    } else {
                        dirtyFlags |= ((0x80L));
                        dirtyFlags |= ((0x2000L));
                    }
                }


                // Example: editable true gives edit VISIBLE and save VISIBLE; false gives edit
                // GONE and save INVISIBLE. The save button keeps its layout space, while the edit
                // button gives its space up.
                editButtonVisibility = ((nameplateNameEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                saveButtonVisibility = ((nameplateNameEditable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & ((0x62L))) != 0) {
                LiveData<Boolean> viewEditNameplateEnabled = null;
                if (viewModel != null) {
                    // read viewModel.editNameplateEnabled
                    viewEditNameplateEnabled = viewModel.getEditNameplateEnabled();
                }
                updateLiveDataRegistration(1, viewEditNameplateEnabled);


                editNameplateEnabled = ViewDataBinding.safeUnbox(viewEditNameplateEnabled != null ? viewEditNameplateEnabled.getValue() : null);
                if ((dirtyFlags & ((0x62L))) != 0) {
                    if (editNameplateEnabled) {
                        dirtyFlags |= ((0x100000L));
                    } else {
                        dirtyFlags |= ((0x80000L));
                    }
                }


                // Editing enabled puts the add_audio_recipient_done_button_text string on the edit
                // button, otherwise users_edit; the same flag enables or disables nameInput
                // further down.
                if (editNameplateEnabled) {
                    // read R.string.add_audio_recipient_done_button_text
                    editButtonText = editButton.getResources().getString(R.string.add_audio_recipient_done_button_text);
                } else {
                    // read R.string.users_edit
                    editButtonText = editButton.getResources().getString(R.string.users_edit);
                }
            }
            if ((dirtyFlags & ((0x64L))) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameplateDetailModel
                    viewNameplateDetailModel = viewModel.getNameplateDetailModel();
                }
                updateLiveDataRegistration(2, viewNameplateDetailModel);


                if (viewNameplateDetailModel != null) {
                    // read viewModel.nameplateDetailModel.getValue()
                    nameplateDetailModel = viewNameplateDetailModel.getValue();
                }
                // A null model leaves the shortcut number, name and prefix null, and those nulls
                // are still applied to their views below.
                if (nameplateDetailModel != null) {
                    nameplateDetailModelShortcutNumber = nameplateDetailModel.getShortcutNumber();
                    nameplateDetailModelName = nameplateDetailModel.getName();
                    nameplateDetailModelNamePrefix = nameplateDetailModel.getNamePrefix();
                }


                // Example: a shortcut number "12" has length 2, so the container is VISIBLE; a
                // null or empty number gives length 0 and the container is GONE.
                boolean hasShortcutNumber = ((nameplateDetailModelShortcutNumber != null ? nameplateDetailModelShortcutNumber.length() : 0)) > (0);
                if ((dirtyFlags & ((0x64L))) != 0) {
                    if (hasShortcutNumber) {
                        dirtyFlags |= ((0x1000L));
                    } else {
                        dirtyFlags |= ((0x800L));
                    }
                }


                shortcutContainerVisibility = ((hasShortcutNumber) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x7c adds the model bit 0x4 and the admin bit 0x10 to the id's own bit 0x8 and to
            // 0x60, so the id is re-read whenever the title or the remove-button step below may
            // need hasNameplateId.
            if ((dirtyFlags & ((0x7cL))) != 0) {
                LiveData<String> viewNameplateId = null;
                if (viewModel != null) {
                    // read viewModel.nameplateId
                    viewNameplateId = viewModel.getNameplateId();
                }
                updateLiveDataRegistration(3, viewNameplateId);


                String nameplateId = null;
                if (viewNameplateId != null) {
                    // read viewModel.nameplateId.getValue()
                    nameplateId = viewNameplateId.getValue();
                }


                hasNameplateId = ((nameplateId != null ? nameplateId.length() : 0)) > (0);
                // Under the remove-button mask 0x78, a non-empty id sets 0x10000, which makes the
                // block below read isAdminUser even when the 0x70 admin block was skipped.
                if ((dirtyFlags & ((0x78L))) != 0) {
                    if (hasNameplateId) {
                        dirtyFlags |= ((0x10000L));
                    } else {
                        dirtyFlags |= ((0x8000L));
                    }
                }

                // Under the title mask 0x6c, a non-empty id sets 0x40000 so the title is formatted
                // from the prefix and name; a null or empty id leaves the create-new title to be
                // chosen after the remove-button step.
                if ((dirtyFlags & (((0x6cL)))) != 0) {
                    if (hasNameplateId) {
                        dirtyFlags |= ((0x40000L));
                    } else {
                        dirtyFlags |= ((0x20000L));
                    }
                }
            }
            if ((dirtyFlags & ((0x70L))) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAdminUser
                    viewIsAdminUser = viewModel.isAdminUser();
                }
                updateLiveDataRegistration(4, viewIsAdminUser);


                if (viewIsAdminUser != null) {
                    // read viewModel.isAdminUser.getValue()
                    viewIsAdminUserGetValue = viewIsAdminUser.getValue();
                }


                isAdminUser = ViewDataBinding.safeUnbox(viewIsAdminUserGetValue);
            }
        }
        String titleTextValue = null;
        // Re-reads the model because the 0x64 block is skipped when only the id changed: bit 0x8
        // alone hits 0x6c but not 0x64, so without this read the prefix and name would still be
        // null here.
        if ((dirtyFlags & ((0x40000L))) != 0) {
            // existing nameplate: title is built from its prefix and name

            if (viewModel != null) {
                // read viewModel.nameplateDetailModel
                viewNameplateDetailModel = viewModel.getNameplateDetailModel();
            }
            updateLiveDataRegistration(2, viewNameplateDetailModel);


            if (viewNameplateDetailModel != null) {
                // read viewModel.nameplateDetailModel.getValue()
                nameplateDetailModel = viewNameplateDetailModel.getValue();
            }
            if (nameplateDetailModel != null) {
                nameplateDetailModelName = nameplateDetailModel.getName();
                nameplateDetailModelNamePrefix = nameplateDetailModel.getNamePrefix();
            }


            // The prefix and the name are passed as the two format arguments of
            // nameplate_detail_title, in that order.
            titleTextValue = titleText.getResources().getString(R.string.nameplate_detail_title, nameplateDetailModelNamePrefix, nameplateDetailModelName);
        }
        // Example: only the id changed (0x8). The 0x70 block did not run, so isAdminUser is still
        // false; with a non-empty id this block reads the real value so that removeVisible is
        // correct.
        if ((dirtyFlags & ((0x10000L))) != 0) {

            if (viewModel != null) {
                // read viewModel.isAdminUser
                viewIsAdminUser = viewModel.isAdminUser();
            }
            updateLiveDataRegistration(4, viewIsAdminUser);


            if (viewIsAdminUser != null) {
                // read viewModel.isAdminUser.getValue()
                viewIsAdminUserGetValue = viewIsAdminUser.getValue();
            }


            isAdminUser = ViewDataBinding.safeUnbox(viewIsAdminUserGetValue);
        }
        int removeVisibility = 0;
        if ((dirtyFlags & ((0x78L))) != 0) {
            // The remove button and the heading divider are visible only when an id exists and the
            // user is an admin; a nameplate with no id hides both.
            boolean removeVisible = hasNameplateId ? isAdminUser : false;
            if ((dirtyFlags & ((0x78L))) != 0) {
                if (removeVisible) {
                    dirtyFlags |= ((0x400L));
                } else {
                    dirtyFlags |= ((0x200L));
                }
            }

            removeVisibility = ((removeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When the title mask is hit and there is no id, the create-new title is used; with an id,
        // titleTextValue already holds the formatted title from the 0x40000 block.
        long titleDirtyFlags = dirtyFlags & ((0x6cL));
        if (titleDirtyFlags != 0) {
            if (!hasNameplateId) {
                titleTextValue = titleText.getResources().getString(R.string.nameplate_detail_createNew_title);
            }
        } else {
            titleTextValue = null;
        }
        if ((dirtyFlags & ((0x78L))) != 0) {

            this.headingDivider.setVisibility(removeVisibility);
            this.removeButton.setVisibility(removeVisibility);
        }
        // One-time setup that runs only on invalidateAll: the divider drawable, the click
        // listeners, the flag helper on nameInput and the text watcher that drives
        // nameChangedCallback. A view model change alone (0x20) does not repeat it.
        if ((dirtyFlags & ((0x40L))) != 0) {

            DividerUtils.setDivider(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.nameplate_divider));
            this.closeButton.setOnClickListener(closeClickListener);
            this.editButton.setOnClickListener(toggleEditListener);
            this.shareButton.setOnClickListener(shareClickListener);
            ViewHelper.applyFlag(nameInput, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameChangedCallback);
            this.removeButton.setOnClickListener(removeClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & ((0x62L))) != 0) {

            // The button text and the input's enabled state both follow editNameplateEnabled, so
            // leaving edit mode also locks the name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, editButtonText);
            nameInput.setEnabled(editNameplateEnabled);
        }
        if ((dirtyFlags & ((0x61L))) != 0) {

            editButton.setVisibility(editButtonVisibility);
            saveButton.setVisibility(saveButtonVisibility);
        }
        if (titleDirtyFlags != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Setting nameInput's text can fire the text watcher, which then writes the same name back
        // to the model through nameChangedCallback.
        if ((dirtyFlags & ((0x64L))) != 0) {

            this.shortcutContainer.setVisibility(shortcutContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortcutNumberText, nameplateDetailModelShortcutNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameInput, nameplateDetailModelName);
            this.namePrefixLayout.setPrefixText(nameplateDetailModelNamePrefix);
        }
        if ((dirtyFlags & ((0x70L))) != 0) {

            // The enabled state follows isAdminUser alone, while the visibility set above also
            // requires an id.
            this.removeButton.setEnabled(isAdminUser);
        }
    }
    /**
     * Reads the bits under the same lock as the writers: -1 at construction and 0x40 after
     * invalidateAll both count as pending until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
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
            // 0x40 alone is enough, because every mask tested in executeBindings includes it, the
            // one-time setup step among them.
            mDirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int viewId, @Nullable Object propertyId) {
        boolean variableSet = false;
        // 21 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (21 == viewId) {
        this.setViewModel((NameplateDetailViewModel) propertyId);
        variableSet = true;
    }
        return variableSet;
    }

    /**
     * Sets 0x20 so every value block re-reads and re-registers its LiveData from the new view
     * model; without 0x40 the listeners and the text watcher are not attached again.
     */
    public void setViewModel(@Nullable NameplateDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

private NameplateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observed local fields, matching the cases in onFieldChange; the slot
    // order of the casts must follow the parent constructor's parameter order.
    super(bindingComponent, root, 5
            , (View) bindings[11]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[18]
            , (AppCompatImageButton) bindings[2]
            , (ConstraintLayout) bindings[16]
            , (AppCompatButton) bindings[6]
            , (BannerView) bindings[22]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[21]
            , (AppCompatImageView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (AppCompatButton) bindings[10]
            , (View) bindings[14]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[17]
            , (AppCompatButton) bindings[12]
            , (AppCompatImageButton) bindings[3]
            , (NestedScrollView) bindings[15]
    );
    // Clearing the tags of the root and the twelve bound views removes the layout tags used during
    // mapping, and setRootTag attaches this binding to the root view.
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    headingDivider.setTag(null);
    recyclerView.setTag(null);
    closeButton.setTag(null);
    editButton.setTag(null);
    titleText.setTag(null);
    shortcutContainer.setTag(null);
    shortcutNumberText.setTag(null);
    shareButton.setTag(null);
    nameInput.setTag(null);
    namePrefixLayout.setTag(null);
    removeButton.setTag(null);
    saveButton.setTag(null);
    setRootTag(root);
    // listeners
    toggleEditListener = new ClickListener(this, 3);
    shareClickListener = new ClickListener(this, 4);
    removeClickListener = new ClickListener(this, 5);
    closeClickListener = new ClickListener(this, 1);
    saveClickListener = new ClickListener(this, 2);
    invalidateAll();
}

    /**
     * Each change handler sets only its own bit, and only for BR._all, the whole-object change
     * that LiveData reports; any other field id returns false and no rebind is requested.
     */
    private boolean onChangeNameplateNameEditable(LiveData<Boolean> nameplateNameEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditNameplateEnabled(androidx.lifecycle.MutableLiveData<Boolean> editNameplateEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameplateDetailModel(LiveData<NameplateDetailModel> nameplateDetailModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameplateId(androidx.lifecycle.MutableLiveData<String> nameplateId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdminUser(LiveData<Boolean> isAdminUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int listenerId, View caller) {
        // Click handler
        switch(listenerId) {
            // Listener 1, the close button, calls closeNameplateDetailView; like every case here
            // it does nothing while no view model is set.
            case 1: {
                final NameplateDetailViewModel viewModel = this.viewModel;
                boolean nameplateDetailViewModelJavaLangObjectNullViewModelToggleNameplateEditing = false;
                if (viewModel != null) {
                    nameplateDetailViewModelJavaLangObjectNullViewModelToggleNameplateEditing = true;
                }
                if (nameplateDetailViewModelJavaLangObjectNullViewModelToggleNameplateEditing) {
                    viewModel.closeNameplateDetailView();
                }
                break;
            }
            // Listener 3, the edit button, calls toggleNameplateEditing.
            case 3: {
                final NameplateDetailViewModel viewModel = this.viewModel;
                boolean nameplateDetailViewModelJavaLangObjectNullViewModelShareIntercomShortcutNumber = false;
                if (viewModel != null) {
                    nameplateDetailViewModelJavaLangObjectNullViewModelShareIntercomShortcutNumber = true;
                }
                if (nameplateDetailViewModelJavaLangObjectNullViewModelShareIntercomShortcutNumber) {
                    viewModel.toggleNameplateEditing();
                }
                break;
            }
            // Listener 2, the save button, calls saveNameplateChangesAndCloseScreen.
            case 2: {
                final NameplateDetailViewModel viewModel = this.viewModel;
                boolean nameplateDetailViewModelJavaLangObjectNullViewModelShowNameplateRemovalDialog = false;
                if (viewModel != null) {
                    nameplateDetailViewModelJavaLangObjectNullViewModelShowNameplateRemovalDialog = true;
                }
                if (nameplateDetailViewModelJavaLangObjectNullViewModelShowNameplateRemovalDialog) {
                    viewModel.saveNameplateChangesAndCloseScreen();
                }
                break;
            }
            // Listener 4, the share button, calls shareIntercomShortcutNumber.
            case 4: {
                final NameplateDetailViewModel viewModel = this.viewModel;
                boolean nameplateDetailViewModelJavaLangObjectNullViewModelCloseNameplateDetailView = false;
                if (viewModel != null) {
                    nameplateDetailViewModelJavaLangObjectNullViewModelCloseNameplateDetailView = true;
                }
                if (nameplateDetailViewModelJavaLangObjectNullViewModelCloseNameplateDetailView) {
                    viewModel.shareIntercomShortcutNumber();
                }
                break;
            }
            // Listener 5, the remove button, calls showNameplateRemovalDialog.
            case 5: {
                final NameplateDetailViewModel viewModel = this.viewModel;
                boolean nameplateDetailViewModelJavaLangObjectNullViewModelSaveNameplateChangesAndCloseScreen = false;
                if (viewModel != null) {
                    nameplateDetailViewModelJavaLangObjectNullViewModelSaveNameplateChangesAndCloseScreen = true;
                }
                if (nameplateDetailViewModelJavaLangObjectNullViewModelSaveNameplateChangesAndCloseScreen) {
                    viewModel.showNameplateRemovalDialog();
                }
                break;
            }
        }
    }
}
