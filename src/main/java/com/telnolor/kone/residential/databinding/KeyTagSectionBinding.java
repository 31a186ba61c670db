/*
 * Binds the key-tag section of the users screen to a KeyTagSectionViewModel. Three LiveData values
 * drive the activation container's visibility, the key-tag switch's checked state and visibility,
 * and the key-tag list's visibility, while the add button calls activateKeyTag. Changes reach the
 * views in two steps: setViewModel, invalidateAll or a LiveData callback routed through
 * onFieldChange set bits in dirtyFlags and request a rebind, then executeBindings reads and clears
 * those bits and updates only the views whose bits are set. Until a view model is set, every bound
 * view falls back to its hidden or unchecked default.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionViewModel;
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel;
import com.jalveria.ito.core.tochange.bindings.DividerUtils;

public class KeyTagSectionBinding extends BaseKeyTagSectionBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings finds every view directly in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two views that have ids but no binding tag to slots 5 and 6 of the bindings array;
     * slots 0 to 4 come from views tagged in the layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.users_keytag_section_header_imageView, 5);
        viewsWithIds.put(R.id.users_keytag_section_title_textView, 6);
    }

    private final LinearLayout rootLayout;
    private final ConstraintLayout activationContainer;
    private final View.OnClickListener activateClickListener;
    /**
     * Bit set of pending updates: 1 activation flag, 2 UI model, 4 list flag, 8 view model, 16
     * full refresh. It starts as all ones and is replaced by 16 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public KeyTagSectionBinding(DataBindingComponent bindingComponent,
                                View view) {

        // Seven slots: index 0 is the root, 1 to 4 are tagged views, and 5 and 6 are the id-only
        // views above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7,
                includedLayouts, viewsWithIds));

    }

    private KeyTagSectionBinding(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {

        // The 3 is the number of LiveData fields this binding observes, matching local field ids 0
        // to 2 in onFieldChange; the casts must follow the base constructor's parameter order.
        super(bindingComponent, view, 3
                , (AppCompatButton) bindings[4]
                , (Switch) bindings[1]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[6]
        );
        // initialize
        this.addKeyTagButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activationContainer = (ConstraintLayout) bindings[3];
        this.activationContainer.setTag(null);
        this.keyTagSwitch.setTag(null);
        this.keyTagsRecyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Flag 1 is handed back to onViewClicked, which runs the same action whatever flag it
        // receives.
        this.activateClickListener = new ClickListener(this, 1);
        // Sets dirtyFlags to 16 so the first executeBindings runs every branch, including the
        // listener and divider setup.
        invalidateAll();
    }

    /**
     * Called for local field 0. A fieldId of 0 means the LiveData value itself changed, so bit 1
     * is marked and only the activation container is rebound; any other fieldId returns false and
     * causes no rebind.
     */
    private boolean onChangeShouldShowActivation(androidx.lifecycle.MutableLiveData<Boolean> shouldShowActivation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2: marks bit 4 so only the list visibility is rebound.
     */
    private boolean onChangeShouldShowList(androidx.lifecycle.MutableLiveData<Boolean> shouldShowList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1: marks bit 2, which refreshes the switch's checked state and visibility.
     */
    private boolean onChangeUiModel(androidx.lifecycle.MutableLiveData<UsersUiModel.KeyTagUiModel> uiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-refresh bit 16 on its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 is in every mask executeBindings tests and
            // so already forces every update.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // these case numbers must stay in step with those calls.
        switch (localFieldId) {
            case 0:
                return onChangeShouldShowActivation((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeUiModel((androidx.lifecycle.MutableLiveData<UsersUiModel.KeyTagUiModel>) object, fieldId);
            case 2:
                return onChangeShouldShowList((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 21 is the generated id for the viewModel variable; any other id returns false so the
        // caller knows the variable was not taken.
        if (21 == variableId) {
            setViewModel((KeyTagSectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int flag, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        KeyTagSectionViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.activateKeyTag();
        }
    }

    public void setViewModel(KeyTagSectionViewModel viewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Notifies listeners of property 21, then requestRebind schedules executeBindings instead
        // of running it now.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while binding runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyTagSectionViewModel viewModel = this.viewModel;
        boolean viewModelGetUiModelGetValueGetIsKeyTagActive = false;
        int keyTagSwitchVisibility = 0;
        int activationContainerVisibility = 0;
        int keyTagsRecyclerViewVisibility = 0;

        // 0x1f is the union of bits 1 to 16, so any pending update needs the view model read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is activation 1 plus view model 8 plus refresh 16. For example, if only the
            // list flag changed (4), 4 & 0x19 is 0 and this branch is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelShouldShowKeyTagActivation = null;
                if (viewModel != null) {
                    viewModelShouldShowKeyTagActivation = viewModel.getShouldShowKeyTagActivation();
                }

                // Registering under index 0 moves the observer onto the current LiveData, or drops
                // it when null, so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelShouldShowKeyTagActivation);

                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false, which hides the container.
                boolean viewModelShouldShowKeyTagActivationGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowKeyTagActivation != null
                        ? (Boolean) viewModelShouldShowKeyTagActivation.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelShouldShowKeyTagActivationGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // GONE removes the container from the layout rather than just hiding it.
                activationContainerVisibility = viewModelShouldShowKeyTagActivationGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelUiModel = null;
                if (viewModel != null) {
                    viewModelUiModel = viewModel.getUiModel();
                }

                // Index 1 ties this LiveData to onChangeUiModel through onFieldChange.
                updateLiveDataRegistration(1, viewModelUiModel);

                UsersUiModel.KeyTagUiModel viewModelUiModelGetValue = null;
                if (viewModelUiModel != null) {
                    viewModelUiModelGetValue = (UsersUiModel.KeyTagUiModel) viewModelUiModel.getValue();
                }

                // Stays false when the UI model or its value is null, so the switch then shows
                // unchecked and INVISIBLE.
                boolean viewModelGetUiModelGetValueGetIsAddUserCase = false;
                if (viewModelUiModelGetValue != null) {
                    viewModelGetUiModelGetValueGetIsKeyTagActive = viewModelUiModelGetValue.isKeyTagActive();
                    viewModelGetUiModelGetValueGetIsAddUserCase = viewModelUiModelGetValue.isAddUserCase();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelGetUiModelGetValueGetIsAddUserCase) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // INVISIBLE, unlike the GONE used for the other two views, keeps the switch's
                // space in the layout outside the add-user case.
                keyTagSwitchVisibility = viewModelGetUiModelGetValueGetIsAddUserCase ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelShouldShowKeyTagList = null;
                if (viewModel != null) {
                    viewModelShouldShowKeyTagList = viewModel.getShouldShowKeyTagList();
                }

                // Index 2 ties this LiveData to onChangeShouldShowList through onFieldChange.
                updateLiveDataRegistration(2, viewModelShouldShowKeyTagList);

                boolean viewModelShouldShowKeyTagListGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowKeyTagList != null
                        ? (Boolean) viewModelShouldShowKeyTagList.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelShouldShowKeyTagListGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                keyTagsRecyclerViewVisibility = viewModelShouldShowKeyTagListGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // One-time setup of the click listener and list divider on the first binding pass
        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 16 comes only from invalidateAll, so these two steps run again on every later
            // invalidateAll call as well.
            this.addKeyTagButton.setOnClickListener(this.activateClickListener);
            RecyclerView keyTagsRecyclerView = this.keyTagsRecyclerView;
            DividerUtils.setDivider(keyTagsRecyclerView,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(keyTagsRecyclerView.getContext(), R.drawable.nameplate_divider));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.activationContainer.setVisibility(activationContainerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter changes the switch only when its checked state differs from the bound
            // value.
            CompoundButtonBindingAdapter.setChecked(this.keyTagSwitch, viewModelGetUiModelGetValueGetIsKeyTagActive);
            this.keyTagSwitch.setVisibility(keyTagSwitchVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.keyTagsRecyclerView.setVisibility(keyTagsRecyclerViewVisibility);
        }
    }
}
