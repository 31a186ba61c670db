/*
 * Binds a settings layout to a SettingsViewModel. setViewModel, or a change in any of four
 * observed LiveData values, sets bits in mDirtyFlags, and requestRebind leads to executeBindings.
 * That pass reads the view model again only for the dirty groups and re-registers each LiveData
 * observer. It then pushes an email string, a formatted phone string, two visibility states and a
 * string resource into the views. Three click listeners are created in the constructor and
 * attached on the first pass; they send taps through onViewClicked to closeScreen or refreshData.
 * All flag reads and writes happen inside synchronized(this), so a change callback never
 * interleaves with the read-and-clear.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.settings.SettingsViewModel;
import com.jalveria.ito.core.data.entities.AccountSettings;
import com.jalveria.ito.core.data.entities.Phone;
import com.jalveria.ito.core.data.entities.data.Data;
import com.jalveria.ito.core.tochange.banner.BannerView;

public class SettingsBindingImpl extends SettingsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 9 to 42 of the array that mapBindings returns. Slots 0 to
        // 8 are not in this map and hold tag-bound views, with slot 0 used as the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_errorBanner_view, 9);
        sViewsWithIds.put(R.id.settings_headingSection_constraintLayout, 10);
        sViewsWithIds.put(R.id.settings_title_textView, 11);
        sViewsWithIds.put(R.id.settings_headlineDivider_view, 12);
        sViewsWithIds.put(R.id.settings_content_linearLayout, 13);
        sViewsWithIds.put(R.id.settings_contactDivider_view, 14);
        sViewsWithIds.put(R.id.settings_email_constraintLayout, 15);
        sViewsWithIds.put(R.id.settings_emailTitle_textView, 16);
        sViewsWithIds.put(R.id.settings_emailDivider_view, 17);
        sViewsWithIds.put(R.id.settings_phoneNumber_constraintLayout, 18);
        sViewsWithIds.put(R.id.settings_phoneNumberTitle_textView, 19);
        sViewsWithIds.put(R.id.settings_phoneNumberChevron_imageView, 20);
        sViewsWithIds.put(R.id.settings_phoneNumberDivider_view, 21);
        sViewsWithIds.put(R.id.settings_walkingSpeedTitle_textView, 22);
        sViewsWithIds.put(R.id.settings_walkingSpeedChevron_imageView, 23);
        sViewsWithIds.put(R.id.settings_walkingSpeedDivider_view, 24);
        sViewsWithIds.put(R.id.settings_notificationsTitle_textView, 25);
        sViewsWithIds.put(R.id.settings_notificationsChevron_imageView, 26);
        sViewsWithIds.put(R.id.settings_notificationsDivider_view, 27);
        sViewsWithIds.put(R.id.settings_locationsDivider_view, 28);
        sViewsWithIds.put(R.id.settings_locations_recyclerView, 29);
        sViewsWithIds.put(R.id.settings_appInformationDivider_view, 30);
        sViewsWithIds.put(R.id.settings_dataPrivacy_constraintLayout, 31);
        sViewsWithIds.put(R.id.settings_dataPrivacyTitle_textView, 32);
        sViewsWithIds.put(R.id.settings_dataPrivacyChevron_imageView, 33);
        sViewsWithIds.put(R.id.settings_dataPrivacyDivider_view, 34);
        sViewsWithIds.put(R.id.settings_terms_constraintLayout, 35);
        sViewsWithIds.put(R.id.settings_termsTitle_textView, 36);
        sViewsWithIds.put(R.id.settings_termsChevron_imageView, 37);
        sViewsWithIds.put(R.id.settings_termsDivider_view, 38);
        sViewsWithIds.put(R.id.settings_version_constraintLayout, 39);
        sViewsWithIds.put(R.id.settings_versionTitle_textView, 40);
        sViewsWithIds.put(R.id.settings_appVersion_textView, 41);
        sViewsWithIds.put(R.id.settings_versionDivider_view, 42);
    }

    /**
     * The slot 0 view. It is not passed to SettingsBinding, so it is kept here so that its tag can
     * be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The slot 7 button, also not passed to SettingsBinding. It receives mCallback5, which leads
     * to refreshData.
     */
    @NonNull
    private final AppCompatButton mboundView7;

    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback4;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the four LiveData fields, 0x10 marks a new view model and
     * 0x20 marks a full rebind. Each group in executeBindings runs when its own bit, 0x10 or 0x20
     * is set. Starting at -1 makes hasPendingBindings true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots: 0 to 8 from binding tags and 9 to 42 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43,
            sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 4 is the number of local observable fields, matching the four LiveData ids handled
        // in onFieldChange. The views follow the parameter order of SettingsBinding's constructor,
        // which is why the slot indices here are not sequential.
        super(bindingComponent, root, 4
            , (View) bindings[30]
            , (TextView) bindings[41]
            , (AppCompatImageButton) bindings[1]
            , (View) bindings[14]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[33]
            , (ConstraintLayout) bindings[31]
            , (View) bindings[34]
            , (TextView) bindings[32]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (BannerView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (View) bindings[12]
            , (View) bindings[28]
            , (RecyclerView) bindings[29]
            , (AppCompatButton) bindings[8]
            , (ImageView) bindings[26]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[27]
            , (TextView) bindings[25]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[18]
            , (View) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (ImageView) bindings[37]
            , (ConstraintLayout) bindings[35]
            , (View) bindings[38]
            , (TextView) bindings[36]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[39]
            , (View) bindings[42]
            , (TextView) bindings[40]
            , (ImageView) bindings[23]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
        );
        // Each cleared tag was only the marker used to find the view during mapBindings.
        // setRootTag then stores this binding on the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.backButton.setTag(null);
        this.languageValue.setTag(null);
        this.logoutButton.setTag(null);
        this.profileLayout.setTag(null);
        this.notificationsValue.setTag(null);
        this.aboutLayout.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        // Each ClickListener is built with this binding as its handler and a source id that picks
        // the case in onViewClicked. Id 1 goes on backButton (closeScreen), 2 on mboundView7
        // (refreshData) and 3 on logoutButton (closeScreen).
        mCallback6 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 1);
        // Schedules the first pass with bit 0x20, which is also the pass that attaches these
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Because 0x20 falls inside every group mask, it
            // alone forces every group to rerun, and it replaces any narrower bits still pending.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags. It becomes true again after
            // any setViewModel call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the same id that setViewModel announces. Any other id returns false, so the caller
        // knows this layout has no such variable. A non-null value of another type fails the cast.
        if (21 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // The field is written before the flag, so the next pass reads the new model. Bit 0x10
        // reruns every LiveData group, which also moves each observer from the old model's
        // LiveData to the new model's.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // After notifying listeners of property 21, requestRebind schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId reports a change; the case number
        // is the id given to updateLiveDataRegistration in executeBindings. Returning true makes
        // the base class schedule a rebind. Ids outside 0 to 3 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldShowWalkingSpeedSetting((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelData((LiveData<Data>) object, fieldId);
            case 2 :
                return onChangeViewModelTranslatedWalkingSpeedResource((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldShowNotificationSetting((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowWalkingSpeedSetting(LiveData<Boolean> ViewModelShouldShowWalkingSpeedSetting, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored. Bit 0x1 reruns only the
        // aboutLayout visibility group.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<Data> ViewModelData, int fieldId) {
        // Bit 0x2 reruns only the email and phone group.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTranslatedWalkingSpeedResource(androidx.lifecycle.MutableLiveData<Integer> ViewModelTranslatedWalkingSpeedResource, int fieldId) {
        // Bit 0x4 reruns only the versionText group.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowNotificationSetting(LiveData<Boolean> ViewModelShouldShowNotificationSetting, int fieldId) {
        // Bit 0x8 reruns only the profileLayout visibility group.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that lands during this pass sets
        // fresh bits and gets its own later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelDataAccountSettingsPhone = null;
        java.lang.String viewModelDataAccountSettingsEmail = null;
        Phone viewModelDataAccountSettingsPhone2 = null;
        boolean viewModelShouldShowWalkingSpeedSettingValue = false;
        java.lang.String stringValueOfViewModel = null;
        Data viewModelDataGetValue = null;
        LiveData viewModelTranslatedWalkingSpeedResource = null;
        java.lang.Integer viewModelTranslatedWalkingSpeedResourceGetValue = null;
        boolean viewModelShouldShowNotificationSetting = false;
        LiveData<Boolean> viewModelShouldShowNotificationSetting1 = null;
        java.lang.String viewModelDataAccountSettingsPhoneCountryCode = null;
        java.lang.Boolean viewModelShouldShowNotificationSettingGetValue = null;
        AccountSettings viewModelDataAccountSettings = null;
        LiveData<Boolean> viewModelShouldShowWalkingSpeedSetting = null;
        java.lang.Boolean viewModelShouldShowWalkingSpeedSettingGetValue = null;
        java.lang.String viewModelDataAccountSettingsPhoneNumber = null;
        int viewModelShouldShowWalkingSpeedSettingViewGONEViewVISIBLE = 0;
        LiveData<Data> viewModelData = null;
        int viewModelShouldShowNotificationSettingViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTranslatedWalkingSpeedResourceGetValue = 0;
        boolean viewModelDataAccountSettingsPhoneCountryCodeJavaLangObjectNull = false;
        boolean viewModelDataAccountSettingsPhoneNumberJavaLangObjectNull = false;

        // 0x3f covers bits 0x1 to 0x20; if none of them is set, nothing needs reading. For
        // example, if only the data LiveData changed, dirtyFlags is 0x2, so only the 0x32 group
        // runs and only the two text views are set.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Runs for bit 0x1, a new view model or a full rebind.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shouldShowWalkingSpeedSetting
                            viewModelShouldShowWalkingSpeedSetting = viewModel.getShouldShowWalkingSpeedSetting();
                        }
                        // This is called even when the view model or its LiveData is null, so an
                        // observer left on an older LiveData is dropped. LiveData is only watched
                        // once a lifecycle owner has been set on the binding.
                        updateLiveDataRegistration(0, viewModelShouldShowWalkingSpeedSetting);


                        if (viewModelShouldShowWalkingSpeedSetting != null) {
                            // read viewModel.shouldShowWalkingSpeedSetting.getValue()
                            viewModelShouldShowWalkingSpeedSettingGetValue = viewModelShouldShowWalkingSpeedSetting.getValue();
                        }

                    // safeUnbox turns a null Boolean into false. A missing view model, LiveData or
                    // value therefore gives View.GONE.
                    viewModelShouldShowWalkingSpeedSettingValue = ViewDataBinding.safeUnbox(viewModelShouldShowWalkingSpeedSettingGetValue);
                    if((dirtyFlags & 0x31L) != 0) {
                        // These higher bits record which branch was taken, in the local copy only.
                        // The later tests in this pass look only at bits 0x1 to 0x20.
                        if(viewModelShouldShowWalkingSpeedSettingValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.shouldShowWalkingSpeedSetting.getValue() ? View.VISIBLE : View.GONE
                        viewModelShouldShowWalkingSpeedSettingViewGONEViewVISIBLE = ((viewModelShouldShowWalkingSpeedSettingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x32L) != 0) {



                        // Walks from data to accountSettings to phone, with one null check per
                        // step. Any null link leaves every later string null.
                        if (viewModel != null) {
                            // read viewModel.data
                            viewModelData = viewModel.getData();
                        }
                        updateLiveDataRegistration(1, viewModelData);


                        if (viewModelData != null) {
                            // read viewModel.data.getValue()
                            viewModelDataGetValue = viewModelData.getValue();
                        }


                        if (viewModelDataGetValue != null) {
                            // read viewModel.data.getValue().accountSettings
                            viewModelDataAccountSettings = viewModelDataGetValue.getAccountSettings();
                        }


                        if (viewModelDataAccountSettings != null) {
                            // read viewModel.data.getValue().accountSettings.email
                            viewModelDataAccountSettingsEmail = viewModelDataAccountSettings.getEmail();
                            // read viewModel.data.getValue().accountSettings.phone
                            viewModelDataAccountSettingsPhone2 = viewModelDataAccountSettings.getPhone();
                        }


                        if (viewModelDataAccountSettingsPhone2 != null) {
                            // read viewModel.data.getValue().accountSettings.phone.countryCode
                            viewModelDataAccountSettingsPhoneCountryCode = viewModelDataAccountSettingsPhone2.getCountryCode();
                            // read viewModel.data.getValue().accountSettings.phone.number
                            viewModelDataAccountSettingsPhoneNumber = viewModelDataAccountSettingsPhone2.getNumber();
                        }

                    // A null country code or number is replaced by an empty string before
                    // formatting, further down.
                    viewModelDataAccountSettingsPhoneCountryCodeJavaLangObjectNull = (viewModelDataAccountSettingsPhoneCountryCode) == (null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelDataAccountSettingsPhoneCountryCodeJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    viewModelDataAccountSettingsPhoneNumberJavaLangObjectNull = (viewModelDataAccountSettingsPhoneNumber) == (null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelDataAccountSettingsPhoneNumberJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.translatedWalkingSpeedResource
                            viewModelTranslatedWalkingSpeedResource = viewModel.getTranslatedWalkingSpeedResource();
                        }
                        // Local field 2 matches case 2 of onFieldChange.
                        updateLiveDataRegistration(2, viewModelTranslatedWalkingSpeedResource);


                        // A null LiveData or value leaves the Integer null, and safeUnbox then
                        // turns it into 0.
                        if (viewModelTranslatedWalkingSpeedResource != null) {
                            // read viewModel.translatedWalkingSpeedResource.getValue()
                            viewModelTranslatedWalkingSpeedResourceGetValue = (java.lang.Integer) viewModelTranslatedWalkingSpeedResource.getValue();
                        }

                    // read safeUnbox(viewModel.translatedWalkingSpeedResource.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTranslatedWalkingSpeedResourceGetValue = ViewDataBinding.safeUnbox(viewModelTranslatedWalkingSpeedResourceGetValue);
                }
                if ((dirtyFlags & 0x38L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.shouldShowNotificationSetting
                            viewModelShouldShowNotificationSetting1 = viewModel.getShouldShowNotificationSetting();
                        }
                        // Local field 3 matches case 3 of onFieldChange, and the same null-to-GONE
                        // rule applies as for the 0x31 group.
                        updateLiveDataRegistration(3, viewModelShouldShowNotificationSetting1);


                        if (viewModelShouldShowNotificationSetting1 != null) {
                            // read viewModel.shouldShowNotificationSetting.getValue()
                            viewModelShouldShowNotificationSettingGetValue = viewModelShouldShowNotificationSetting1.getValue();
                        }

                    viewModelShouldShowNotificationSetting = ViewDataBinding.safeUnbox(viewModelShouldShowNotificationSettingGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelShouldShowNotificationSetting) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.shouldShowNotificationSetting.getValue() ? View.VISIBLE : View.GONE
                        viewModelShouldShowNotificationSettingViewGONEViewVISIBLE = ((viewModelShouldShowNotificationSetting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Example: country code "+1" and number "5550100" format to "+1 5550100". With both null,
        // or with no account settings, each part becomes empty and the text is a single space.
        if ((dirtyFlags & 0x32L) != 0) {
                if(viewModelDataAccountSettingsPhoneCountryCodeJavaLangObjectNull) {
                        stringValueOfViewModel = "";
                }
                else {
                        stringValueOfViewModel = viewModelDataAccountSettingsPhoneCountryCode;
                }

                if(viewModelDataAccountSettingsPhoneNumberJavaLangObjectNull) {
                        viewModelDataAccountSettingsPhoneNumber = "";
                }


                viewModelDataAccountSettingsPhone = java.lang.String.format("%s %s", stringValueOfViewModel, viewModelDataAccountSettingsPhoneNumber);
        }
        // Only invalidateAll sets bit 0x20, so listeners are attached on the first pass and on
        // later full rebinds, not after every change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView7.setOnClickListener(mCallback5);
            this.backButton.setOnClickListener(mCallback4);
            this.logoutButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // languageValue shows the account email, and notificationsValue shows the formatted
            // phone string.
            TextViewBindingAdapter.setText(this.languageValue, viewModelDataAccountSettingsEmail);
            TextViewBindingAdapter.setText(this.notificationsValue, viewModelDataAccountSettingsPhone);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // profileLayout follows shouldShowNotificationSetting, and aboutLayout, below, follows
            // shouldShowWalkingSpeedSetting.
            this.profileLayout.setVisibility(viewModelShouldShowNotificationSettingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.aboutLayout.setVisibility(viewModelShouldShowWalkingSpeedSettingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.versionText.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTranslatedWalkingSpeedResourceGetValue);
        }
    }
    /**
     * Dispatch target for the three ClickListeners: sources 1 and 3 call closeScreen and source 2
     * calls refreshData. With no view model set, or with an unknown id, a tap does nothing.
     */
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        //         viewModel.closeScreen()
        boolean viewModel1 = false;
        // viewModel
        SettingsViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refreshData();
                }
                break;
            }
            // viewModel1 becomes true only when the view model is non-null, so a logout tap ends
            // in closeScreen just as the back button does.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                        // viewModel.closeScreen()
                        viewModel1 = true;
                }
                if (viewModel1) {
                    viewModel.closeScreen();
                }
                break;
            }
        }
    }
}
