/*
 * Binds a feedback checkbox row to a user-setting model in both directions: the model's selected
 * and label values flow into the checkbox and description text, and user input flows back. A
 * checked change on the checkbox goes through an inverse-binding listener that writes the new
 * state into the model, while a tap on the row layout goes through a click callback that asks the
 * model to toggle. Both paths read mUserSetting at event time and do nothing when it is null.
 * Listeners are attached only on a full rebind, which the constructor triggers through
 * invalidateAll.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;

public class FeedbackCheckBoxBindingImpl extends FeedbackCheckBoxBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is the only view located by id, into slot 3; slot 1 (checkbox) and slot 2
        // (description) come from layout tags and slot 0 is the root.
        sViewsWithIds.put(R.id.horizontalRuleHappyBottom, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedInverseBindingListener = new androidx.databinding.InverseBindingListener(){
        // Runs on each checked change of the checkbox; with no model set, the new state is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of userSetting.selected
            //         is userSetting.setSelected((checked))
            boolean checked = com.telnolor.kone.residential.databinding.FeedbackCheckBoxBindingImpl.this.checkBox.isChecked();
            // userSetting
            com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CheckBoxSection.UserSetting userSettingSelected = mUserSetting;
            // userSetting != null
            boolean userSettingSelectedJavaLangObjectNull = false;
            userSettingSelectedJavaLangObjectNull = (userSettingSelected) != (null);
            if (userSettingSelectedJavaLangObjectNull) {
                userSettingSelected.setSelected(((boolean) checked));
            }
        }
    };
    // bit 0x1: userSetting changed, bit 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public FeedbackCheckBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedbackCheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // invalidate all bindings
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the one setUserSetting announces; id 21 goes to setViewModel. Unknown ids
        // return false with no side effects.
        if (16 == variableId) {
            setUserSetting((com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CheckBoxSection.UserSetting) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.feedback.FeedbackViewModel ViewModel) {
    }
    public void setUserSetting(@Nullable com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CheckBoxSection.UserSetting UserSetting) {
        this.mUserSetting = UserSetting;
        synchronized(this) {
            // Bit 0x1 marks the model as replaced; changes made inside the model object are not
            // observed here, since the local field count is 0, so only setting a model schedules a
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter during the pass re-marks its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        boolean userSettingSelected = false;
        java.lang.String userSettingLabel = null;
        // userSetting
        com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CheckBoxSection.UserSetting userSetting = mUserSetting;
        // userSetting != null
        boolean userSettingJavaLangObjectNull = false;
        // userSetting.selected
        boolean userSettingSelectedDirtyFlagSelected = false;
        // userSetting.label
        java.lang.String userSettingLabelDirtyFlagLabel = null;
        // Mask 0x5 is model-changed or full rebind; with a null model the defaults false and null
        // are bound, clearing the checkbox and the text.
        if ((dirtyFlags & 0x5L) != 0) {
        // userSetting != null
        userSettingJavaLangObjectNull = (userSetting) != (null);
            if(userSettingJavaLangObjectNull) {
                // read userSetting.selected
                userSettingSelectedDirtyFlagSelected = userSetting.getSelected();
                // read userSetting.label
                userSettingLabelDirtyFlagLabel = userSetting.getLabel();
            }
                if(userSettingJavaLangObjectNull) {
                    userSettingSelected = userSettingSelectedDirtyFlagSelected;
                    userSettingLabel = userSettingLabelDirtyFlagLabel;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter's setChecked leaves the box alone when it already matches, so writing
            // the model value back does not retrigger the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, userSettingSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, userSettingLabel);
        }
        // Bit 0x4 comes from invalidateAll, so listeners are installed on the first pass and after
        // each full invalidation, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedInverseBindingListener);
            this.rootLayout.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // userSetting != null
        boolean userSettingJavaLangObjectNull = false;
        // userSetting
        com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.CheckBoxSection.UserSetting userSetting = mUserSetting;


        // Only one callback exists, so sourceId is not consulted; a tap with no model does
        // nothing, otherwise the model toggles its own value.
        userSettingJavaLangObjectNull = (userSetting) != (null);
        if (userSettingJavaLangObjectNull) {
            userSetting.toggleValue();
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback;
}
