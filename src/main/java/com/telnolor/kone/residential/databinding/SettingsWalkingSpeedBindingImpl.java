/*
 * Binds the walking speed settings screen: a back button and three option rows, each with a radio
 * button whose checked state comes from the view model's walking speed LiveData. Dirty bits are
 * 0x1 for a walking speed change, 0x2 for a new view model and 0x4 for a full rebind.
 * executeBindings recomputes the three checked flags whenever any of these bits is set, and
 * attaches the click listeners only on a full rebind. Clicks return through onViewClicked, which
 * forwards either a close or a speed choice to the current view model.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsWalkingSpeedViewModel;
import com.jalveria.ito.core.network.model.user.UserWalkingSpeed;

public class SettingsWalkingSpeedBindingImpl extends SettingsWalkingSpeedBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mMediumSpeedListener;
    private final View.OnClickListener mCloseListener;
    private final View.OnClickListener mFastSpeedListener;
    private final View.OnClickListener mSlowSpeedListener;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public void setViewModel(SettingsWalkingSpeedViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the view-model bit, which is part of the 0x7 mask, so the radio states are
            // recomputed against the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        // binding variable id of the view model
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, the bit that alone triggers listener attachment, and it is also within
            // 0x7, so the radio states refresh too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // Slot 0 is the walking speed LiveData registered in executeBindings. It is the only slot,
        // matching the count of 1 passed to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onWalkingSpeedChanged((androidx.lifecycle.MutableLiveData<UserWalkingSpeed>) object, fieldId);
        }
        return false;
    }
    private boolean onWalkingSpeedChanged(androidx.lifecycle.MutableLiveData<UserWalkingSpeed> ViewModelWalkingSpeed, int fieldId) {
        // fieldId 0 is the whole-value change id that LiveData updates report; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable)  {
        boolean variableSet = true;
        // 21 is the only accepted variable id; any other id returns false without changing state.
        if (21 == variableId) {
            setViewModel((SettingsWalkingSpeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        boolean hasViewModel;
        // Case numbers match the ids the listeners were built with. The view model is looked up
        // when the click happens, so with none set the click is dropped.
        switch(sourceId) {
            case 1:
                SettingsWalkingSpeedViewModel viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.closeScreen();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.setWalkingSpeed(UserWalkingSpeed.SLOW);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.setWalkingSpeed(UserWalkingSpeed.MEDIUM);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.setWalkingSpeed(UserWalkingSpeed.FAST);
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes that arrive during
            // the view updates schedule a further pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsWalkingSpeedViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData ViewModelWalkingSpeed = null;
        com.jalveria.ito.core.network.model.user.UserWalkingSpeed userWalkingSpeed = null;
        boolean isSlow = false;
        boolean isMedium = false;
        boolean isFast = false;

        // 0x7 covers all three input bits, so any change recomputes all three flags together.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                ViewModelWalkingSpeed = viewModel.getWalkingSpeed();
            }

            // When there is no view model, null is passed, which drops any observer left in slot 0
            // from an earlier view model.
            updateLiveDataRegistration(0, ViewModelWalkingSpeed);

            if (ViewModelWalkingSpeed != null) {
                userWalkingSpeed = (UserWalkingSpeed) ViewModelWalkingSpeed.getValue();
            }

            // These are enum identity comparisons. With a null speed all three flags are false and
            // no radio button is checked. For example, MEDIUM gives isMedium true and the other
            // two false.
            isSlow = userWalkingSpeed == UserWalkingSpeed.SLOW;
            isMedium = userWalkingSpeed == UserWalkingSpeed.MEDIUM;
            isFast = userWalkingSpeed == UserWalkingSpeed.FAST;

            if ((dirtyFlags & 0x7L) != 0) {
                if (isSlow) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isMedium) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isFast) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // Only the full-rebind bit attaches listeners, because the listener fields are final and
        // are built once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(this.mCloseListener);
            this.slowOption.setOnClickListener(this.mFastSpeedListener);
            this.normalOption.setOnClickListener(this.mMediumSpeedListener);
            this.fastOption.setOnClickListener(this.mSlowSpeedListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.slowRadio, isFast);
            CompoundButtonBindingAdapter.setChecked(this.normalRadio, isMedium);
            CompoundButtonBindingAdapter.setChecked(this.fastRadio, isSlow);
        }
    }
    public SettingsWalkingSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 view slots: 0 to 7 are found by binding tag, and 8 to 20 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SettingsWalkingSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] obj) {
        super(bindingComponent, root, 1, (View) obj[18], (View) obj[15],
                (AppCompatImageButton) obj[1], (TextView) obj[12],
                (ConstraintLayout) obj[6], (TextView) obj[11],
                (View) obj[10], (ConstraintLayout) obj[4],
                (ConstraintLayout) obj[8], (TextView) obj[20],
                (TextView) obj[17], (TextView) obj[14], (RadioButton) obj[7],
                (RadioButton) obj[5], (RadioButton) obj[3],
                (TextView) obj[19], (TextView) obj[16], (TextView) obj[13],
                (ConstraintLayout) obj[2], (TextView) obj[9]);
        // The root is not passed to the parent constructor, so this class keeps its own reference
        // and clears its binding tag.
        this.mRootLayout = (ConstraintLayout) obj[0];
        this.mRootLayout.setTag(null);
        this.backButton.setTag(null);
        this.slowOption.setTag(null);
        this.normalOption.setTag(null);
        this.slowRadio.setTag(null);
        this.normalRadio.setTag(null);
        this.fastRadio.setTag(null);
        this.fastOption.setTag(null);
        setRootTag(root);
        // Each id here must match a case number in onViewClicked.
        this.mMediumSpeedListener = new ClickListener(this, 3);
        this.mCloseListener = new ClickListener(this, 1);
        this.mFastSpeedListener = new ClickListener(this, 4);
        this.mSlowSpeedListener = new ClickListener(this, 2);
        // Sets the full-rebind bit so the first pass attaches listeners and sets the checked
        // states.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_walkingSpeedSection_constraintLayout, 8);
        sViewsWithIds.put(R.id.settings_walkingSpeedTitle_textView, 9);
        sViewsWithIds.put(R.id.settings_walkingSpeedHeadlineDivider_view, 10);
        sViewsWithIds.put(R.id.settings_walkingSpeedHeading_textView, 11);
        sViewsWithIds.put(R.id.settings_walkingSpeedDescription_textView, 12);
        sViewsWithIds.put(R.id.settings_walkingSpeedSelectionTitle_slow_textView, 13);
        sViewsWithIds.put(R.id.settings_walkingSpeedSelectionDescription_slow_textView, 14);
        sViewsWithIds.put(R.id.settings_slowSelectionSpacing_view, 15);
        sViewsWithIds.put(R.id.settings_walkingSpeedSelectionTitle_mediun_textView, 16);
        sViewsWithIds.put(R.id.settings_walkingSpeedSelectionDescription_medium_textView, 17);
        sViewsWithIds.put(R.id.settings_mediumSelectionSpacing_view, 18);
        sViewsWithIds.put(R.id.settings_walkingSpeedSelectionTitle_fast_textView, 19);
        sViewsWithIds.put(R.id.settings_walkingSpeedSelectionDescription_fast_textView, 20);
    }
}
