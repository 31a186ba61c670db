/*
 * Binds a bulletin detail screen. It holds a bulletin model and a detail view model, records which
 * of them changed in a bit mask, and on each rebind writes texts and click listeners into the
 * views found at construction. Two ClickListener instances route taps back through onViewClicked:
 * source id 1 (back button) closes the screen, and source id 2 (action button) opens the delete
 * dialog for the bulletin's id. Setters and invalidateAll set dirty bits under the object lock and
 * request a rebind. executeBindings then takes and clears the mask under that same lock and
 * updates only the views whose inputs changed.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.home.bulletin.util.BulletinBindings;

public class BulletinDetailBindingImpl extends BulletinDetailBinding implements ClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views get slots 7 to 9 in the array that mapBindings fills; they are only
        // referenced and have no bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bulletinDetail_errorBanner_view, 7);
        sViewsWithIds.put(R.id.bulletinDetail_heading_constraintLayout, 8);
        sViewsWithIds.put(R.id.bulletinDetail_line_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a bulletin change, 0x2 a view model change and 0x4 a full rebind. Bits 0x8 and
     * 0x10 only appear in the local copy inside executeBindings, where they record whether an
     * expiry exists. The starting value -1 has every bit set until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener deleteClickListener;
    @NonNull
    private final android.view.View.OnClickListener closeClickListener;

    public BulletinDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root)
    {
        // The 10 slots are the root at index 0, the bound views at 1 to 6, and the id-only views
        // at 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private BulletinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (com.jalveria.ito.core.tochange.banner.BannerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.actionButton.setTag(null);
        this.dateView.setTag(null);
        this.authorView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the case values that onViewClicked switches on. The listeners are
        // built once and attached only on a full rebind.
        this.deleteClickListener = new ClickListener(this, 2);
        this.closeClickListener = new ClickListener(this, 1);
        // Sets 0x4 so that the first binding pass attaches the click listeners and writes every
        // text, even if no variable is ever set.
        invalidateAll();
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered by this binding, so a change notification never
        // marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 21 are the same ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails on the cast.
        if (3 == variableId) {
            setBulletin((com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel) variable);
        }
        else if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {

        // The fields are read once into locals, so each null check and the call that follows use
        // the same references.
        boolean viewModelJavaLangObjectNull = false;
        boolean uiModel;
        com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel uiModel1 = this.mBulletin;
        com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel viewModel = this.mViewModel;

        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {

                uiModel = (uiModel1) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Both are required: a tap before the bulletin or the view model is set does
                // nothing.
                if ((viewModelJavaLangObjectNull) && (uiModel)) {


                    viewModel.showDeleteBulletinDialog(uiModel1.getId());
                }
            }
        }
    }
    @Override
    public void setBulletin(@Nullable com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel Bulletin) {
        this.mBulletin = Bulletin;
        synchronized(this) {
            // Only bit 0x1 is set, which refreshes the bulletin-dependent texts and the subtitle.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets a fresh bit
            // and causes another pass, so the change is not lost.
            this.dirtyFlags = 0;
        }
        com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel uiModel = this.mBulletin;
        java.lang.String uiModelTitleJavaLangString = null;
        java.lang.Integer uiModelExpiresInDaysJavaLangInteger = null;
        java.lang.String uiModelMessageJavaLangString = null;
        com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel viewModel = this.mViewModel;
        java.lang.String uiModelExpiresInDaysJavaLangIntegerIntLangInteger0Integer = null;
        java.lang.String expireText = null;
        java.lang.String viewModelDetermineSubtitleTextUiModel = null;
        boolean uiModelExpiresInDaysJavaLangIntegerNull1 = false;

        if (((dirtyFlags & 0x7L) != 0)) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null bulletin, title, message and expiry stay null, so the bound
                    // views receive null text and the fallback text below is used.
                    if (uiModel != null) {
                        // read uiModel.title
                        uiModelTitleJavaLangString = uiModel.getTitle();
                        // read uiModel.message
                        uiModelMessageJavaLangString = uiModel.getMessage();

                        // read uiModel.expiresInDays
                        uiModelExpiresInDaysJavaLangInteger = uiModel.getExpiresInDays();
                    }


                // read uiModel.expiresInDays != null
                uiModelExpiresInDaysJavaLangIntegerNull1 = (uiModelExpiresInDaysJavaLangInteger != null);

                // The chosen branch is recorded in the local mask. Only 0x10 leads to the plural
                // lookup below, so a null expiry is never unboxed.
                if(uiModelExpiresInDaysJavaLangIntegerNull1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                        // The subtitle is recomputed when either input changes, and it is passed
                        // the bulletin even when that is null. Without a view model it stays null.
                        if (viewModel != null) {
                            // read viewModel.determineSubtitleText(uiModel)
                            viewModelDetermineSubtitleTextUiModel = viewModel.determineSubtitleText(uiModel);
                        }
        }
        // For example, expiresInDays = 3 uses quantity 3 to pick the plural form and also supplies
        // 3 as the format argument.
        if ((dirtyFlags & 0x10L) != 0) {
            // read @plurals/home_bulletin_detail_expire_text
            expireText = this.titleView
                    .getResources().getQuantityString(R.plurals.home_bulletin_detail_expire_text
                            , uiModelExpiresInDaysJavaLangInteger.intValue(), uiModelExpiresInDaysJavaLangInteger);
        }

        if((dirtyFlags & 0x5L) != 0) {
            // without an expiry the empty string is shown
            if (uiModelExpiresInDaysJavaLangIntegerNull1) {
                uiModelExpiresInDaysJavaLangIntegerIntLangInteger0Integer = expireText;
            }
            else {
                // read @string/empty
                uiModelExpiresInDaysJavaLangIntegerIntLangInteger0Integer = this.titleView.getResources().getString(R.string.empty);
            }
        }





        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(this.closeClickListener);
            this.actionButton.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, uiModelExpiresInDaysJavaLangIntegerIntLangInteger0Integer);
            // The message goes through BulletinBindings.formatText instead of a plain setText.
            BulletinBindings.formatText(this.bodyView, uiModelMessageJavaLangString);
            TextViewBindingAdapter.setText(this.authorView, uiModelTitleJavaLangString);
        }
        // The mask 0x7 covers every input, so the subtitle view is rewritten on any change.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, viewModelDetermineSubtitleTextUiModel);
        }
    }
}
