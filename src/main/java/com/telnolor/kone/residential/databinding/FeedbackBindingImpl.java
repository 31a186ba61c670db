/*
 * Keeps the views of the feedback screen in step with a FeedbackViewModel, and sends clicks and
 * typed text back to it. Changes to observed model fields reach onFieldChange, and a new view
 * model reaches setViewModel. Both set bits in dirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits under the lock, reads only the model values whose bits are set,
 * re-registers on the observables it read, and pushes visibilities, texts and list data into the
 * views. Clicks come back through six ClickListener objects to onViewClicked. Edits to
 * messageInput flow back into the comment field through commentTextWatcher.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.telnolor.base.utilities.view.ViewHelper;
import com.telnolor.kone.residential.BR;
import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.feedback.Bindings;
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel;
import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel;
import com.telnolor.kone.residential.ui.home.bulletin.util.BulletinBindings;
import com.telnolor.kone.residential.utilities.helper.ViewBindingsKt;
import com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition;

import java.util.List;

/**
 * Implements ClickHandler so that each ClickListener built in the constructor reports its numeric
 * source id back to onViewClicked, where the id alone picks which view model action runs.
 */
public class FeedbackBindingImpl extends FeedbackBinding
        implements ClickListener.ClickHandler {

    /**
     * Stays null because the layout has no included layouts, so mapBindings gets nothing to
     * resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to their slot in the bindings array, so
     * mapBindings can still place those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 27 to 32 are the last six of the 33-slot array that the public constructor asks
        // mapBindings to fill.
        sViewsWithIds.put(R.id.feedback_header_constraintLayout, 27);
        sViewsWithIds.put(R.id.nameplateDetail_line_view, 28);
        sViewsWithIds.put(R.id.feedback_thanks_imageView, 29);
        sViewsWithIds.put(R.id.feedback_thanks_title_textView, 30);
        sViewsWithIds.put(R.id.rgUserFeedbackSmiley, 31);
        sViewsWithIds.put(R.id.ilUserDetails, 32);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the comment counter, for example "5/200", and is rewritten whenever the model or the
     * comment text changes.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Details link text: underlined through Bindings.underline, clickable through mCallback32, and
     * set to GONE when the link is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Shows the success message label taken from the form definition LiveData, or no text when any
     * part of that chain is null.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Scroll view that is VISIBLE only while viewState is 1 and GONE for every other state.
     */
    @NonNull
    private final android.widget.ScrollView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each callback wraps this binding with a source id, and that id, not the number in the field
     * name, selects the action: mCallback33 carries id 1 (cancel), mCallback34 id 2 (send),
     * mCallback35 to mCallback37 ids 3 to 5 (smileys) and mCallback32 id 6 (details link).
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Bits 0x1 to 0x20 mark the six observed fields by their local id, 0x40 marks a new view model
     * and 0x80 a full refresh. The starting value -1 counts as everything pending until the
     * constructor's invalidateAll replaces it with 0x80. Every later read or write of this field
     * happens inside synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root's view tree into a 33-slot array, using sViewsWithIds for the
     * unbound views, and the private constructor then picks the views out by slot.
     */
    public FeedbackBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observed local fields, which matches cases 0 to 5 of
        // onFieldChange. The views follow in the order that FeedbackBinding takes them.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (com.jalveria.ito.core.tochange.KoneProgress) bindings[4]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tags that mapBindings used to locate each bound view, so the views carry no
        // leftover tag values once binding starts.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.messageInput.setTag(null);
        this.progress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[19];
        this.mboundView18.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.attachImageButton.setTag(null);
        this.attachFileButton.setTag(null);
        this.micButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.historyList.setTag(null);
        this.attachmentList.setTag(null);
        this.emptyText.setTag(null);
        this.counterText.setTag(null);
        this.hintText.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from the inflated
        // layout.
        setRootTag(root);
        // listeners
        mCallback35 = new ClickListener(this, 3);
        // The second argument is the source id that onViewClicked switches on, so changing it
        // changes which view model action a button triggers.
        mCallback34 = new ClickListener(this, 2);
        mCallback36 = new ClickListener(this, 4);
        mCallback33 = new ClickListener(this, 1);
        mCallback37 = new ClickListener(this, 5);
        mCallback32 = new ClickListener(this, 6);
        // Runs last so that the first executeBindings finds every view, callback and the text
        // watcher already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x80 is enough because every mask tested in executeBindings includes
            // 0x80. Every block runs, including the listener block that is gated on 0x80 alone.
            dirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next pass share one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x40 from setViewModel and 0x80 from invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 21, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows nothing was bound.
        if (21 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        // Assigned before the flag is raised, so the pass that the flag triggers reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 appears in every mask, so a new view model rereads every observable and moves
            // each registration to the new objects. Click listeners are not reattached because
            // 0x80 stays clear, but they read mViewModel at click time anyway.
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property 21 changed before the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. For example, 3 is the viewState
        // ObservableInt and 4 is the form definition LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserFeedbackModel((androidx.databinding.ObservableField<com.telnolor.kone.residential.ui.feedback.FeedbackUiModel>) object, fieldId);
            case 1:
                return onChangeViewModelSelectedCategories((androidx.databinding.ObservableArrayList<com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.Choice>) object, fieldId);
            case 2:
                return onChangeViewModelCommentContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelViewState((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelFeedbackFormDefinition((androidx.lifecycle.LiveData<com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition>) object, fieldId);
            case 5:
                return onChangeViewModelProgressText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown local id returns false, so the base class does not schedule a rebind.
        return false;
    }

    private boolean onChangeViewModelUserFeedbackModel(androidx.databinding.ObservableField<com.telnolor.kone.residential.ui.feedback.FeedbackUiModel> ViewModelUserFeedbackModel,
                                                       int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the base
        // class request a rebind. Any other fieldId returns false and leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCategories(androidx.databinding.ObservableArrayList<com.telnolor.kone.residential.ui.feedback.FeedbackUiModel.Choice> ViewModelSelectedCategories,
                                                        int fieldId) {
        // Sets bit 0x2, which only the 0xc2 block uses to rebind historyList.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentContent(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentContent,
                                                    int fieldId) {
        // Sets bit 0x4, which reruns the comment text and counter updates but not the section
        // visibilities gated by 0xc1.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewState(androidx.databinding.ObservableInt ViewModelViewState,
                                               int fieldId) {
        // Sets bit 0x8, which drives the 0xc8 block that switches between progress, form and
        // content.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFeedbackFormDefinition(androidx.lifecycle.LiveData<com.jalveria.ito.core.network.model.feedback.FeedbackFormDefinition> ViewModelFeedbackFormDefinition,
                                                            int fieldId) {
        // Sets bit 0x10, which rereads the success message label in the 0xd0 block.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgressText,
                                                  int fieldId) {
        // Sets bit 0x20, which rereads the loading text resource in the 0xe0 block.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so that the flags can be cleared at once and the lock released
        // before any view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a change that arrives during this pass sets a bit
            // again and causes another pass, instead of being lost.
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single view model even if setViewModel runs
        // meanwhile.
        FeedbackViewModel viewModel = mViewModel;
        // Defaults (null, 0, false) apply when the view model or model is null: every section is
        // GONE and the counter reads "0/0". A skipped block leaves its defaults unused, because
        // the same mask also gates its view writes.
        List<FeedbackUiModel.CheckBoxSection.UserSetting> viewModelUserFeedbackModelCheckBoxSectionContent = null;
        String viewModelUserFeedbackModelDetailsLink = null;
        int viewModelUserFeedbackModelCommentSectionMaxLength = 0;
        String viewModelUserFeedbackModelFeedbackTitle = null;
        String viewModelUserFeedbackModelCommentSectionTitle = null;
        String viewModelUserFeedbackModelInformationContent = null;
        String viewModelUserFeedbackModelSmileySectionTitle = null;
        String viewModelCommentContentGet = null;
        String commentCounterText = null;
        String viewModelSuccessMessageLabel = null;
        ObservableArrayList<FeedbackUiModel.Choice> viewModelSelectedCategories = null;
        boolean viewModelUserFeedbackModelSmileySectionHappySmileySelected = false;
        boolean viewModelUserFeedbackModelSmileySectionNeutralSmileySelected = false;
        boolean viewModelUserFeedbackModelSmileySectionUnhappySmileySelected = false;
        boolean viewModelUserFeedbackModelHasDetailsLink = false;
        boolean viewModelUserFeedbackModelHasInformation = false;
        int viewModelUserFeedbackModelCommentSectionViewVISIBLEViewGONE = 0;
        int viewModelUserFeedbackModelCategorySectionViewVISIBLEViewGONE = 0;
        int viewModelUserFeedbackModelSmileySectionViewVISIBLEViewGONE = 0;
        int viewModelUserFeedbackModelCheckBoxSectionViewVISIBLEViewGONE = 0;
        int viewModelUserFeedbackModelDetailsLinkLengthViewVISIBLEViewGONE = 0;
        int viewModelUserFeedbackModelInformationLengthViewVISIBLEViewGONE = 0;
        int viewModelUserFeedbackModelSmileySectionNeutralSmileyVisibleViewVISIBLEViewGONE = 0;
        int viewModelUserFeedbackModelSmileySectionHappySmileyVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelUserFeedbackModelSmileySectionUnhappySmileyVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelViewStateInt2ViewVISIBLEViewGONE = 0;
        int viewModelViewStateInt0ViewVISIBLEViewGONE = 0;
        int viewModelViewStateInt1ViewVISIBLEViewINVISIBLE = 0;
        int viewModelViewStateInt1ViewVISIBLEViewGONE = 0;
        int viewModelProgressTextUnbox = 0;

        // 0xff covers every bit that can be stored in the field, so this is false only when
        // nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc5 covers the model (0x1), the comment text (0x4), a new view model (0x40) and a
            // full refresh (0x80). Both observables are read together because the counter needs
            // both.
            if ((dirtyFlags & 0xc5L) != 0) {
                ObservableField<FeedbackUiModel> viewModelUserFeedbackModel = null;
                ObservableField<String> viewModelCommentContent = null;
                FeedbackUiModel viewModelUserFeedbackModelGet = null;
                FeedbackUiModel.CommentSection viewModelUserFeedbackModelCommentSection = null;
                int viewModelCommentContentLength = 0;

                if (viewModel != null) {
                    // read viewModel.userFeedbackModel
                    viewModelUserFeedbackModel = viewModel.getUserFeedbackModel();
                    // read viewModel.commentContent
                    viewModelCommentContent = viewModel.getCommentContent();
                }
                // Registers a change listener on the observable under local id 0 and drops the one
                // on any previous object. Passing null just unregisters, which is what happens
                // when viewModel is null.
                updateRegistration(0, viewModelUserFeedbackModel);
                updateRegistration(2, viewModelCommentContent);

                if (viewModelUserFeedbackModel != null) {
                    viewModelUserFeedbackModelGet = viewModelUserFeedbackModel.get();
                }
                if (viewModelCommentContent != null) {
                    viewModelCommentContentGet = viewModelCommentContent.get();
                }
                // The comment section stays null when the model is absent, which later hides
                // headerLayout and divider2.
                if (viewModelUserFeedbackModelGet != null) {
                    viewModelUserFeedbackModelCommentSection = viewModelUserFeedbackModelGet.getCommentSection();
                }
                if (viewModelCommentContentGet != null) {
                    viewModelCommentContentLength = viewModelCommentContentGet.length();
                }

                // 0xc1 leaves out the comment bit, so typing updates only the counter and the
                // text, never the section visibilities.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelUserFeedbackModelCommentSection != null) {
                        viewModelUserFeedbackModelCommentSectionTitle = viewModelUserFeedbackModelCommentSection.getTitle();
                    }
                    boolean viewModelUserFeedbackModelHasCommentSection = viewModelUserFeedbackModelCommentSection != null;
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelHasCommentSection) {
                            // Bits above 0xff record which branch was taken, but only on the local
                            // copy, and every view test checks bits within 0xff, so these bits
                            // never change which views update.
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    // Used for both headerLayout and divider2.
                    viewModelUserFeedbackModelCommentSectionViewVISIBLEViewGONE = ((viewModelUserFeedbackModelHasCommentSection) ? android.view.View.VISIBLE : android.view.View.GONE);
                }

                // Read outside the 0xc1 gate because the counter needs the limit even when only
                // the comment changed. With "Hello" typed and a limit of 200 the counter becomes
                // "5/200"; without a comment section the limit stays 0, giving "5/0".
                if (viewModelUserFeedbackModelCommentSection != null) {
                    viewModelUserFeedbackModelCommentSectionMaxLength = viewModelUserFeedbackModelCommentSection.getMaxLength();
                }
                // "<typed length>/<max length>"
                commentCounterText = String.format("%s/%s", Integer.valueOf(viewModelCommentContentLength), Integer.valueOf(viewModelUserFeedbackModelCommentSectionMaxLength));

                if ((dirtyFlags & 0xc1L) != 0) {
                    FeedbackUiModel.CategorySection viewModelUserFeedbackModelCategorySection = null;
                    FeedbackUiModel.SmileySection viewModelUserFeedbackModelSmileySection = null;
                    FeedbackUiModel.CheckBoxSection viewModelUserFeedbackModelCheckBoxSection = null;
                    boolean viewModelUserFeedbackModelSmileySectionNeutralSmileyVisible = false;
                    boolean viewModelUserFeedbackModelSmileySectionHappySmileyVisible = false;
                    boolean viewModelUserFeedbackModelSmileySectionUnhappySmileyVisible = false;

                    if (viewModelUserFeedbackModelGet != null) {
                        viewModelUserFeedbackModelDetailsLink = viewModelUserFeedbackModelGet.getDetailsLink();
                        viewModelUserFeedbackModelCategorySection = viewModelUserFeedbackModelGet.getCategorySection();
                        viewModelUserFeedbackModelInformationContent = viewModelUserFeedbackModelGet.getInformationContent();
                        viewModelUserFeedbackModelSmileySection = viewModelUserFeedbackModelGet.getSmileySection();
                        viewModelUserFeedbackModelCheckBoxSection = viewModelUserFeedbackModelGet.getCheckBoxSection();
                        viewModelUserFeedbackModelFeedbackTitle = viewModelUserFeedbackModelGet.getFeedbackTitle();
                    }
                    // A null link counts as length 0, so null and "" both hide the link view.
                    int viewModelUserFeedbackModelDetailsLinkLength = viewModelUserFeedbackModelDetailsLink != null ? viewModelUserFeedbackModelDetailsLink.length() : 0;
                    // Only the presence of each section object, not its content, decides whether
                    // that section is shown.
                    boolean viewModelUserFeedbackModelHasCategories = viewModelUserFeedbackModelCategorySection != null;
                    boolean viewModelUserFeedbackModelHasSmiley = viewModelUserFeedbackModelSmileySection != null;
                    boolean viewModelUserFeedbackModelHasCheckBox = viewModelUserFeedbackModelCheckBoxSection != null;
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelHasCategories) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelHasSmiley) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelHasCheckBox) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    // A null information string counts as length 0, the same as an empty one.
                    int viewModelUserFeedbackModelInformationContentLength = viewModelUserFeedbackModelInformationContent != null ? viewModelUserFeedbackModelInformationContent.length() : 0;

                    // Without a smiley section every visible flag stays false. Happy and unhappy
                    // then become INVISIBLE and neutral GONE, while bottomLayout is GONE as a
                    // whole.
                    if (viewModelUserFeedbackModelSmileySection != null) {
                        viewModelUserFeedbackModelSmileySectionTitle = viewModelUserFeedbackModelSmileySection.getTitle();
                        viewModelUserFeedbackModelSmileySectionNeutralSmileyVisible = viewModelUserFeedbackModelSmileySection.getNeutralSmileyVisible();
                        viewModelUserFeedbackModelSmileySectionNeutralSmileySelected = viewModelUserFeedbackModelSmileySection.getNeutralSmileySelected();
                        viewModelUserFeedbackModelSmileySectionUnhappySmileySelected = viewModelUserFeedbackModelSmileySection.getUnhappySmileySelected();
                        viewModelUserFeedbackModelSmileySectionHappySmileyVisible = viewModelUserFeedbackModelSmileySection.getHappySmileyVisible();
                        viewModelUserFeedbackModelSmileySectionUnhappySmileyVisible = viewModelUserFeedbackModelSmileySection.getUnhappySmileyVisible();
                        viewModelUserFeedbackModelSmileySectionHappySmileySelected = viewModelUserFeedbackModelSmileySection.getHappySmileySelected();
                    }
                    if (viewModelUserFeedbackModelCheckBoxSection != null) {
                        viewModelUserFeedbackModelCheckBoxSectionContent = viewModelUserFeedbackModelCheckBoxSection.getContent();
                    }

                    // Requires at least one character, so an empty link hides both mboundView23
                    // and its share of the footer.
                    viewModelUserFeedbackModelHasDetailsLink = viewModelUserFeedbackModelDetailsLinkLength > 0;
                    // categories available
                    viewModelUserFeedbackModelCategorySectionViewVISIBLEViewGONE = ((viewModelUserFeedbackModelHasCategories) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // smiley available
                    viewModelUserFeedbackModelSmileySectionViewVISIBLEViewGONE = ((viewModelUserFeedbackModelHasSmiley) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // checkboxes available
                    viewModelUserFeedbackModelCheckBoxSectionViewVISIBLEViewGONE = ((viewModelUserFeedbackModelHasCheckBox) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // The information content must be non-empty for counterText and the footer to
                    // show.
                    viewModelUserFeedbackModelHasInformation = viewModelUserFeedbackModelInformationContentLength > 0;

                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelHasDetailsLink) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelHasInformation) {
                            // One outcome sets two branch bits because the flag feeds both
                            // counterText and the footer decision below.
                            dirtyFlags |= 0x80000L | 0x800000000L;
                        } else {
                            dirtyFlags |= 0x40000L | 0x400000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelSmileySectionNeutralSmileyVisible) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelSmileySectionHappySmileyVisible) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelUserFeedbackModelSmileySectionUnhappySmileyVisible) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }

                    // GONE removes the link view from layout, unlike the INVISIBLE used for two of
                    // the smileys below.
                    viewModelUserFeedbackModelDetailsLinkLengthViewVISIBLEViewGONE = ((viewModelUserFeedbackModelHasDetailsLink) ? android.view.View.VISIBLE : android.view.View.GONE);
                    viewModelUserFeedbackModelInformationLengthViewVISIBLEViewGONE = ((viewModelUserFeedbackModelHasInformation) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // smileysNeutral
                    viewModelUserFeedbackModelSmileySectionNeutralSmileyVisibleViewVISIBLEViewGONE = ((viewModelUserFeedbackModelSmileySectionNeutralSmileyVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // smileysHappy
                    viewModelUserFeedbackModelSmileySectionHappySmileyVisibleViewVISIBLEViewINVISIBLE = ((viewModelUserFeedbackModelSmileySectionHappySmileyVisible) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                    // smileysUnhappy
                    viewModelUserFeedbackModelSmileySectionUnhappySmileyVisibleViewVISIBLEViewINVISIBLE = ((viewModelUserFeedbackModelSmileySectionUnhappySmileyVisible) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                }
            }
            // 0xc2 covers the selected category list or a new view model, and the list is observed
            // under local id 1.
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.selectedCategories
                viewModelSelectedCategories = viewModel != null ? viewModel.getSelectedCategories() : null;

                // Observing the ObservableArrayList lets list changes reach
                // onChangeViewModelSelectedCategories.
                updateRegistration(1, viewModelSelectedCategories);
            }
            // 0xc8 covers viewState or a new view model.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.viewState
                ObservableInt viewModelViewState = viewModel != null ? viewModel.getViewState() : null;

                updateRegistration(3, viewModelViewState);

                // A null viewState reads as 0, so a missing view model shows the progress view.
                int viewModelViewStateGet = viewModelViewState != null ? viewModelViewState.get() : 0;
                // Each state shows one part. For 0 only progress is VISIBLE; for 1 the scroll view
                // and closeButton are; for 2 contentLayout is. Any other value, such as 3, leaves
                // all three GONE and closeButton INVISIBLE.
                boolean viewModelViewStateInt2 = viewModelViewStateGet == 2;
                boolean viewModelViewStateInt0 = viewModelViewStateGet == 0;
                boolean viewModelViewStateInt1 = viewModelViewStateGet == 1;

                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelViewStateInt2) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelViewStateInt0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // State 1 sets two branch bits because it drives both closeButton and the scroll
                // view.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelViewStateInt1) {
                        dirtyFlags |= 0x2000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x400000L;
                    }
                }

                // contentView
                viewModelViewStateInt2ViewVISIBLEViewGONE = ((viewModelViewStateInt2) ? android.view.View.VISIBLE : android.view.View.GONE);
                // progress
                viewModelViewStateInt0ViewVISIBLEViewGONE = ((viewModelViewStateInt0) ? android.view.View.VISIBLE : android.view.View.GONE);
                // closeButton
                viewModelViewStateInt1ViewVISIBLEViewINVISIBLE = ((viewModelViewStateInt1) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                // form
                viewModelViewStateInt1ViewVISIBLEViewGONE = ((viewModelViewStateInt1) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // 0xd0 covers the form definition LiveData or a new view model.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.feedbackFormDefinition
                LiveData<FeedbackFormDefinition> viewModelFeedbackFormDefinition = viewModel != null ? viewModel.getFeedbackFormDefinition() : null;

                // The LiveData goes under local id 4, so its updates reach
                // onChangeViewModelFeedbackFormDefinition.
                updateLiveDataRegistration(4, viewModelFeedbackFormDefinition);

                // A null definition, success message or label each leaves the label null, so
                // mboundView6 gets no text.
                FeedbackFormDefinition viewModelFeedbackFormDefinitionGetValue = viewModelFeedbackFormDefinition != null ? viewModelFeedbackFormDefinition.getValue() : null;
                FeedbackFormDefinition.SuccessMessage viewModelFeedbackFormDefinitionGetSuccessMessage = viewModelFeedbackFormDefinitionGetValue != null ? viewModelFeedbackFormDefinitionGetValue.getSuccessMessage() : null;
                viewModelSuccessMessageLabel = viewModelFeedbackFormDefinitionGetSuccessMessage != null ? viewModelFeedbackFormDefinitionGetSuccessMessage.getLabel() : null;
            }
            // 0xe0 covers progressText or a new view model.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.progressText
                ObservableField<Integer> viewModelProgressText = viewModel != null ? viewModel.getProgressText() : null;

                updateRegistration(5, viewModelProgressText);

                // safeUnbox turns a null Integer into 0, so a missing value passes resource 0 to
                // setLoadingTextResource.
                viewModelProgressTextUnbox = safeUnbox(viewModelProgressText != null ? viewModelProgressText.get() : null);
            }
        }
        // Computed after the large block but from booleans set inside it under the same 0xc1 mask,
        // so both flags hold fresh values whenever this runs.
        int viewModelUserFeedbackModelFooterViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0xc1L) != 0) {
            // footer shows when there is a details link or information content
            boolean viewModelUserFeedbackModelHasDetailsLinkOrInformation = viewModelUserFeedbackModelHasDetailsLink || viewModelUserFeedbackModelHasInformation;
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModelUserFeedbackModelHasDetailsLinkOrInformation) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // The footer shows if either the link or the information is non-empty. For example, an
            // empty link with information "x" shows the footer and counterText but hides
            // mboundView23.
            viewModelUserFeedbackModelFooterViewVISIBLEViewGONE = ((viewModelUserFeedbackModelHasDetailsLinkOrInformation) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // View writes happen only after every value is computed, and each uses the same mask as
        // the block that computed its value.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.contentLayout.setVisibility(viewModelViewStateInt2ViewVISIBLEViewGONE);
            this.progress.setVisibility(viewModelViewStateInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelViewStateInt1ViewVISIBLEViewGONE);
            // INVISIBLE keeps the close button's space in the header, so the title does not shift
            // between states.
            this.closeButton.setVisibility(viewModelViewStateInt1ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // headerLayout and divider2 follow the comment section, and footerLayout and divider3
            // follow the link-or-information test.
            this.headerLayout.setVisibility(viewModelUserFeedbackModelCommentSectionViewVISIBLEViewGONE);
            this.footerLayout.setVisibility(viewModelUserFeedbackModelFooterViewVISIBLEViewGONE);
            this.divider1.setVisibility(viewModelUserFeedbackModelCategorySectionViewVISIBLEViewGONE);
            this.divider2.setVisibility(viewModelUserFeedbackModelCommentSectionViewVISIBLEViewGONE);
            this.divider3.setVisibility(viewModelUserFeedbackModelFooterViewVISIBLEViewGONE);
            this.divider4.setVisibility(viewModelUserFeedbackModelCheckBoxSectionViewVISIBLEViewGONE);
            this.divider5.setVisibility(viewModelUserFeedbackModelSmileySectionViewVISIBLEViewGONE);
            // Caps messageInput at the comment section's limit, which stays 0 when there is no
            // comment section.
            TextViewBindingAdapter.setMaxLength(this.messageInput, viewModelUserFeedbackModelCommentSectionMaxLength);
            this.mboundView23.setVisibility(viewModelUserFeedbackModelDetailsLinkLengthViewVISIBLEViewGONE);
            Bindings.underline(this.mboundView23, viewModelUserFeedbackModelDetailsLink);
            TextViewBindingAdapter.setText(this.titleText, viewModelUserFeedbackModelFeedbackTitle);
            // attachImageButton carries the happy smiley's visibility and selected state, and
            // mCallback35 on it triggers onSmileySelected(10).
            this.attachImageButton.setVisibility(viewModelUserFeedbackModelSmileySectionHappySmileyVisibleViewVISIBLEViewINVISIBLE);
            Bindings.isSelected(this.attachImageButton, viewModelUserFeedbackModelSmileySectionHappySmileySelected);
            // attachFileButton carries the neutral smiley, and micButton below carries the unhappy
            // one.
            this.attachFileButton.setVisibility(viewModelUserFeedbackModelSmileySectionNeutralSmileyVisibleViewVISIBLEViewGONE);
            Bindings.isSelected(this.attachFileButton, viewModelUserFeedbackModelSmileySectionNeutralSmileySelected);
            this.micButton.setVisibility(viewModelUserFeedbackModelSmileySectionUnhappySmileyVisibleViewVISIBLEViewINVISIBLE);
            Bindings.isSelected(this.micButton, viewModelUserFeedbackModelSmileySectionUnhappySmileySelected);
            this.bottomLayout.setVisibility(viewModelUserFeedbackModelSmileySectionViewVISIBLEViewGONE);
            this.attachmentList.setVisibility(viewModelUserFeedbackModelCheckBoxSectionViewVISIBLEViewGONE);
            // The checkbox rows and attachmentList's visibility both come from the checkbox
            // section, and the view model is passed along with the row layout.
            Bindings.bindData(this.attachmentList, viewModelUserFeedbackModelCheckBoxSectionContent, R.layout.list_item_user_feedback_settings, viewModel);
            TextViewBindingAdapter.setText(this.emptyText, viewModelUserFeedbackModelCommentSectionTitle);
            this.counterText.setVisibility(viewModelUserFeedbackModelInformationLengthViewVISIBLEViewGONE);
            // counterText shows the model's information content through
            // BulletinBindings.formatText and hides when it is empty.
            BulletinBindings.formatText(this.counterText, viewModelUserFeedbackModelInformationContent);
            TextViewBindingAdapter.setText(this.hintText, viewModelUserFeedbackModelSmileySectionTitle);
        }
        // 0xc4 also fires for edits made in messageInput itself. TextViewBindingAdapter.setText
        // leaves the view alone when the text already matches, which stops the echo from resetting
        // the cursor.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, viewModelCommentContentGet);
        }
        // Runs only on a full refresh, so the text watcher and click listeners are installed once.
        // They read mViewModel at event time, so they keep working after setViewModel.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewHelper.applyFlag(this.messageInput, true);
            // Only the InverseBindingListener is given, so each text change calls
            // commentTextWatcher to copy the text back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, commentTextWatcher);
            this.mboundView23.setOnClickListener(mCallback32);
            this.backButton.setOnClickListener(mCallback33);
            this.closeButton.setOnClickListener(mCallback34);
            this.attachImageButton.setOnClickListener(mCallback35);
            this.attachFileButton.setOnClickListener(mCallback36);
            this.micButton.setOnClickListener(mCallback37);
        }
        // Passes the unboxed resource value to the loading view, 0 when progressText is null.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingsKt.setLoadingTextResource(this.progress, viewModelProgressTextUnbox);
        }
        // Gated by 0xc5 rather than 0xc1 because both typing and a new limit change the
        // "length/max" text.
        if ((dirtyFlags & 0xc5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, commentCounterText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Gets null when the form definition chain has no label.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelSuccessMessageLabel);
        }
        // Rebinds the category list whenever the list object is replaced or notifies a change,
        // passing the view model along for the rows.
        if ((dirtyFlags & 0xc2L) != 0) {
            Bindings.bindData(this.historyList, viewModelSelectedCategories, R.layout.list_item_user_feedback_categories, viewModel);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the ClickListener that handled the click, so it matches the ids set
        // in the constructor, not the callback field names.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                FeedbackViewModel viewModel = mViewModel;
                // A click with no view model set does nothing.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from backButton via mCallback33.
                    viewModel.onCancelPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from closeButton via mCallback34, which is shown only while
                    // viewState is 1.
                    viewModel.onSendPressed();
                }
                break;
            }
            case 3: {
                // happy smiley
                FeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from attachImageButton via mCallback35, the button bound to the
                    // happy smiley.
                    viewModel.onSmileySelected(10);
                }
                break;
            }
            case 4: {
                // neutral smiley
                FeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from attachFileButton via mCallback36, the button bound to the
                    // neutral smiley.
                    viewModel.onSmileySelected(11);
                }
                break;
            }
            case 5: {
                // unhappy smiley
                FeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from micButton via mCallback37, the button bound to the unhappy
                    // smiley.
                    viewModel.onSmileySelected(12);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                FeedbackViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from the underlined details link text (mboundView23) via
                    // mCallback32.
                    viewModel.openDetailsLink();
                }
                break;
            }
            default:
                // Ids outside 1 to 6 are ignored.
                break;
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener commentTextWatcher = new InverseBindingListener() {
        // Copies the current messageInput text into commentContent. Setting that field raises bit
        // 0x4, and the next pass updates the counter, while the unchanged-text check in setText
        // keeps this from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.commentContent
            String commentContent = TextViewBindingAdapter.getTextString(messageInput);
            // Read once, and skipped entirely when the view model or its comment field is null, so
            // typing before a view model is set changes nothing in the model.
            FeedbackViewModel ViewModel = mViewModel;
            boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {
                ObservableField<String> ViewModelCommentContent = ViewModel.getCommentContent();
                boolean ViewModelCommentContentJavaLangObjectNull = (ViewModelCommentContent) != (null);
                if (ViewModelCommentContentJavaLangObjectNull) {
                    ViewModelCommentContent.set(commentContent);
                }
            }
        }
    };
}
