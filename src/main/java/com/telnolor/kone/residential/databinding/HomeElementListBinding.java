/*
 * Binds HomeElementListViewModel to a home screen with door and elevator lists. setViewModel and
 * the LiveData change callbacks set bits in dirtyFlags, and executeBindings later reads and clears
 * those bits to decide which views to refresh. The door and elevator LiveData lists are observed
 * under local field ids 0 and 1, so onFieldChange routes their changes to the matching handler.
 * Each section's empty-state text is shown only when its list is null or empty, and the list
 * dividers are applied only on a full invalidation.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.home.DoorUiModel;
import com.telnolor.kone.residential.ui.home.ElevatorUiModel;
import com.telnolor.kone.residential.ui.home.HomeElementListViewModel;
import com.jalveria.ito.core.tochange.bindings.DividerUtils;

import java.util.List;

public class HomeElementListBinding extends BaseHomeElementListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final NestedScrollView rootScrollView;

    public HomeElementListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Called for the door LiveData in local field 0. A fieldId of 0 means its value changed, which
     * sets bit 1 so the next pass refreshes the door empty text; other field ids are ignored and
     * return false.
     */
    private boolean onDoorUiModelsChanged(LiveData<List<DoorUiModel>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the elevator LiveData in local field 1, setting bit 2.
     */
    private boolean onElevatorUiModelsChanged(LiveData<List<ElevatorUiModel>> liveData, int fieldId) {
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for a full rebind. Masks 13 and 14 in executeBindings both include it,
            // so every view is refreshed and the dividers are set again.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 is the
        // door list and 1 the elevator list; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onElevatorUiModelsChanged((LiveData) obj, fieldId);
        }
        return onDoorUiModelsChanged((LiveData) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean z = true;
        // Only variable id 21 is handled, by forwarding it to setViewModel; any other id returns
        // false, telling the caller this layout does not use it.
        if (21 != variableId) {
            z = false;
        } else {
            setViewModel((HomeElementListViewModel) obj);
        }
        return z;
    }

    public void setViewModel(HomeElementListViewModel homeElementListViewModel) {
        this.viewModel = homeElementListViewModel;
        synchronized (this) {
            // Bit 4 marks a new view model. Because masks 13 and 14 both include 4, both lists are
            // read again and their LiveData registrations are renewed on the next pass.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private HomeElementListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The mapped array follows the layout: slot 0 is the root NestedScrollView, 1 the
        // elevators empty text, 2 the elevators list, 3 the doors empty text and 4 the doors list.
        // A localFieldCount of 2 reserves the two LiveData observation slots.
        super(bindingComponent, view, 2, (RecyclerView) objArr[4], (TextView) objArr[1], (RecyclerView) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        this.doorsRecyclerView.setTag(null);
        this.elevatorsEmptyTextView.setTag(null);
        this.elevatorsRecyclerView.setTag(null);
        this.doorsEmptyTextView.setTag(null);
        this.rootScrollView = (NestedScrollView) objArr[0];
        this.rootScrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeElementListViewModel homeElementListViewModel = this.viewModel;
        int i = 0;
        int i1;
        // Mask 15 covers all four bits; when none is set, the model is not read and both
        // visibility values stay 0.
        if ((j & 15) != 0) {
            long j2 = j & 13;
            int i0 = 1;
            List<ElevatorUiModel> list2 = null;
            if (j2 != 0) {
                LiveData<List<DoorUiModel>> doorUiModels = homeElementListViewModel != null ? homeElementListViewModel.getDoorUiModels() : null;
                // Registering the door LiveData in slot 0 makes its later changes arrive through
                // onFieldChange with localFieldId 0. A missing view model gives no LiveData, which
                // is treated as an empty list.
                updateLiveDataRegistration(0, doorUiModels);
                List<DoorUiModel> list = doorUiModels != null ? doorUiModels.getValue() : null;
                boolean z = (list != null ? list.size() : 0) > 0;
                if (j2 != 0) {
                    j |= z ? 32 : 16;
                }
                // A non-empty list hides the empty text. With three doors, z is true and i1
                // becomes 8 (View.GONE); with a null list or zero doors it stays 0 (View.VISIBLE).
                i1 = z ? 8 : 0;
            } else {
                i1 = 0;
            }
            long j3 = j & 14;
            if (j3 != 0) {
                LiveData<List<ElevatorUiModel>> elevatorUiModels = homeElementListViewModel != null ? homeElementListViewModel.getElevatorUiModels() : null;
                updateLiveDataRegistration(1, elevatorUiModels);
                if (elevatorUiModels != null) {
                    list2 = elevatorUiModels.getValue();
                }
                // i0 starts at 1 and drops to 0 for a null or empty elevator list. i then becomes
                // 8 (GONE) only when elevators exist; otherwise it stays 0 (VISIBLE).
                if ((list2 != null ? list2.size() : 0) <= 0) {
                    i0 = 0;
                }
                if (j3 != 0) {
                    j |= i0 != 0 ? 128 : 64;
                }
                if (i0 != 0) {
                    i = 8;
                }
            }
        } else {
            i1 = 0;
        }
        // Dividers depend on no data, so they are set only when bit 8 from invalidateAll is
        // present, as it is after the constructor.
        if ((8 & j) != 0) {
            DividerUtils.setDivider(this.doorsRecyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.doorsRecyclerView.getContext(), R.drawable.home_element_list_divider));
            DividerUtils.setDivider(this.elevatorsRecyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.elevatorsRecyclerView.getContext(), R.drawable.home_element_list_divider));
        }
        // Each empty text is updated only when its own mask matched, so a door list change (bit 1)
        // leaves the elevator text untouched.
        if ((j & 14) != 0) {
            this.elevatorsEmptyTextView.setVisibility(i);
        }
        if ((j & 13) != 0) {
            this.doorsEmptyTextView.setVisibility(i1);
        }
    }
}
