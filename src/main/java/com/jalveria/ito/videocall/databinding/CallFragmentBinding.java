/*
 * Binds a call screen layout to two sources, a CallUiState handler and a FragmentCallViewModel,
 * and forwards taps on five buttons to view-model actions. Setting either source, or changing any
 * of the twenty observables read from them, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads and re-registers only the affected
 * observables, and writes only to the matching views. Bit n for n from 0 to 19 belongs to
 * observable slot n, 0x200000 to the handler, 0x400000 to the view model and 0x800000 to a full
 * pass. For each slot, the cast in onFieldChange has to match the type registered for that slot in
 * executeBindings.
 */
package com.jalveria.ito.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.AnimBindings;
import com.jalveria.ito.videocall.BR;
import com.jalveria.ito.videocall.Call;
import com.jalveria.ito.videocall.FragmentCallViewModel;
import com.jalveria.ito.videocall.ViewIds;
import com.jalveria.ito.videocall.listeners.handlers.CallbackClickListener;
import com.portsip.PortSIPVideoRenderer;

public class CallFragmentBinding extends FragmentCallBinding implements CallbackClickListener.ClickCallback {

    /**
     * This layout has no included layouts, so mapBindings gets null here and resolves only the
     * views of this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id that carries no binding expression to its slot in the bindings array.
     * Slots 17 to 40 come from here, while slots 0 to 16 are the views found through data-binding
     * tags, which is why only those views have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 17);
        sViewsWithIds.put(ViewIds.headerImage, 18);
        sViewsWithIds.put(ViewIds.headerText, 19);
        sViewsWithIds.put(ViewIds.horizontalScrollView, 20);
        sViewsWithIds.put(ViewIds.scrollContent, 21);
        sViewsWithIds.put(ViewIds.linearLayout, 22);
        sViewsWithIds.put(ViewIds.infoImage, 23);
        sViewsWithIds.put(ViewIds.infoText, 24);
        sViewsWithIds.put(ViewIds.firstItemGuideline, 25);
        sViewsWithIds.put(ViewIds.firstItemImage, 26);
        sViewsWithIds.put(ViewIds.firstItemText, 27);
        sViewsWithIds.put(ViewIds.secondItemGuideline, 28);
        sViewsWithIds.put(ViewIds.secondItemImage, 29);
        sViewsWithIds.put(ViewIds.thirdItemGuideline, 30);
        sViewsWithIds.put(ViewIds.thirdItemImage, 31);
        sViewsWithIds.put(ViewIds.thirdItemText, 32);
        sViewsWithIds.put(ViewIds.fourthItemGuideline, 33);
        sViewsWithIds.put(ViewIds.fourthItemImage, 34);
        sViewsWithIds.put(ViewIds.fourthItemText, 35);
        sViewsWithIds.put(ViewIds.startGuideline, 36);
        sViewsWithIds.put(ViewIds.endGuideline, 37);
        sViewsWithIds.put(ViewIds.footerText, 38);
        sViewsWithIds.put(ViewIds.relativeLayout, 39);
        sViewsWithIds.put(ViewIds.contentLayout, 40);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction onward.
     * invalidateAll at the end of the constructor then replaces this value with the single
     * full-pass bit 0x800000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for an already inflated root. mapBindings walks the view tree into a 41-slot
     * array (indexes 0 to 40), and the private constructor casts those slots into the typed
     * fields.
     */
    public CallFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private CallFragmentBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // 20 is the number of observable slots this binding tracks, matching localFieldId 0 to 19
        // in onFieldChange and the updateRegistration calls in executeBindings. Each argument is
        // cast from the slot that holds it, so changing the layout's tags or the sViewsWithIds
        // indexes without updating these casts throws ClassCastException.
        super(component, root, 20
                , (LinearLayout) bindings[22]
                , (RelativeLayout) bindings[39]
                , (TextView) bindings[24]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[10]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[3]
                , (Guideline) bindings[37]
                , (Guideline) bindings[30]
                , (Guideline) bindings[28]
                , (Guideline) bindings[36]
                , (Guideline) bindings[25]
                , (Guideline) bindings[33]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[16]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[15]
                , (ImageButton) bindings[14]
                , (ImageView) bindings[23]
                , (ImageView) bindings[18]
                , (ImageView) bindings[31]
                , (ImageView) bindings[29]
                , (ImageView) bindings[26]
                , (ImageView) bindings[34]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[40]
                , (PortSIPVideoRenderer) bindings[2]
                , (FrameLayout) bindings[21]
                , (HorizontalScrollView) bindings[20]
                , (Toolbar) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[38]
                , (TextView) bindings[1]
                , (TextView) bindings[32]
                , (TextView) bindings[35]
                , (TextView) bindings[8]
                , (TextView) bindings[27]
        );
        // The tags on these bound views were needed only so mapBindings could locate them, and
        // they are cleared once the views have been found.
        this.callRoot.setTag(null);
        this.localVideoContainer.setTag(null);
        this.remoteVideoContainer.setTag(null);
        this.controlsContainer.setTag(null);
        this.buttonsContainer.setTag(null);
        this.infoContainer.setTag(null);
        this.localVideoFrame.setTag(null);
        this.remoteVideoFrame.setTag(null);
        this.switchCameraButton.setTag(null);
        this.muteButton.setTag(null);
        this.speakerButton.setTag(null);
        this.hangupButton.setTag(null);
        this.answerButton.setTag(null);
        this.statusContainer.setTag(null);
        this.remoteRenderer.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Each listener gets this binding as its callback and an id from 1 to 5 that selects a
        // case in onItemClick. The id, not the field name, decides the action: mCallback5 carries
        // id 1, so a tap on switchCameraButton leads to takeScreenShot.
        mCallback6 = new CallbackClickListener(this, 3);
        mCallback4 = new CallbackClickListener(this, 2);
        mCallback8 = new CallbackClickListener(this, 5);
        mCallback5 = new CallbackClickListener(this, 1);
        mCallback7 = new CallbackClickListener(this, 4);
        // Runs last, after the listener fields exist, because the full pass it schedules attaches
        // those listeners to the buttons.
        invalidateAll();
    }

    /**
     * Every onChange method follows the same rule. Only a whole-object change (BR._all, which the
     * androidx observable types send on set) marks the bit for its slot and returns true. Any
     * other property id is ignored and returns false, so no rebind is requested. The bit is always
     * 1 shifted left by the slot number; here slot 3 gives 0x8.
     */
    private boolean onChangeStatusText(ObservableField<String> statusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMuteState(ObservableBoolean muteState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCallDuration(ObservableInt callDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCallQuality(ObservableInt callQuality, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCallerCount(ObservableInt callerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 in executeBindings holds the handler's lift button visibility, an ObservableInt,
     * which is why this method takes that type. Bit 0x1 later selects only the controlsContainer
     * visibility update.
     */
    private boolean onChangeCallerName(ObservableInt callerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoState(ObservableInt videoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCallType(ObservableInt callType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeakerState(ObservableBoolean speakerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHoldState(ObservableBoolean holdState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRingState(ObservableInt ringState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialState(ObservableInt dialState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCameraState(ObservableBoolean cameraState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoEnabled(ObservableBoolean videoEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAudioLevel(ObservableInt audioLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 is the view model's status visibility. Bit 0x80000 lies inside both 0xc80322 and
     * 0xc80000, so a change runs the status read block and the statusContainer update.
     */
    private boolean onChangeNetworkState(ObservableInt networkState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimerState(ObservableInt timerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecordingState(ObservableBoolean recordingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMicState(ObservableBoolean micState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replacing the view model sets bit 0x400000, which is part of every view-model-side mask
     * (0xc80322 and its sub-masks). The next pass therefore re-reads and re-registers all five
     * observables taken from the view model. The method also notifies BR.viewModel for observers
     * of this binding and requests a rebind instead of binding immediately.
     */
    public void setViewModel(com.jalveria.ito.videocall.FragmentCallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones start value before the
     * constructor calls invalidateAll.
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

    /**
     * Assigns 0x800000 rather than ORing it in. Every read mask and every write mask in
     * executeBindings includes this bit, so one full pass covers anything the overwritten bits
     * would have triggered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    /**
     * Receives the slot number an observable was registered under and routes to the matching
     * onChange method, whose cast assumes the type registered in that slot. A slot number outside
     * 0 to 19 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCallerName((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCallType((ObservableInt) object, fieldId);
            case 3:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeAudioLevel((ObservableInt) object, fieldId);
            case 5:
                return onChangeRecordingState((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeRingState((ObservableInt) object, fieldId);
            case 7:
                return onChangeMuteState((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeMicState((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeTimerState((ObservableInt) object, fieldId);
            case 10:
                return onChangeDialState((ObservableInt) object, fieldId);
            case 11:
                return onChangeCallDuration((ObservableInt) object, fieldId);
            case 12:
                return onChangeCallQuality((ObservableInt) object, fieldId);
            case 13:
                return onChangeSpeakerState((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeVideoEnabled((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeCameraState((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeVideoState((ObservableInt) object, fieldId);
            case 17:
                return onChangeCallerCount((ObservableInt) object, fieldId);
            case 18:
                return onChangeHoldState((ObservableBoolean) object, fieldId);
            case 19:
                return onChangeNetworkState((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Routes by generated variable id: BR.muted goes to setCall, BR.callDuration to setHandler
     * with a CallUiState, and BR.viewModel to setViewModel. Each value is cast without a check, so
     * a value of the wrong type throws. Any other id leaves the binding unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BR.muted == variableId) {
            setCall((Call) value);
        } else if (BR.callDuration == variableId) {
            setHandler((com.jalveria.ito.videocall.FragmentCallViewModel.CallUiState) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.jalveria.ito.videocall.FragmentCallViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCall(Call Call) {
    }

    /**
     * Follows the same pattern as setViewModel, but bit 0x200000 feeds every handler-side mask
     * (0xa7fcdd and its sub-masks). The next pass therefore re-reads and re-registers all fifteen
     * handler observables.
     */
    @Override
    public void setHandler(com.jalveria.ito.videocall.FragmentCallViewModel.CallUiState Handler) {
        this.mCallState = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.callDuration);
        super.requestRebind();
    }

    /**
     * Runs a pending pass in two phases. It first reads values and registers each observable a
     * view depends on, then writes only to the views whose masks match. A value that was not read
     * keeps its default, but that default is never written, because each view write uses the same
     * mask as the read that feeds it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass, instead of being wiped out by this
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a source or an observable is null: 0 for ints, false for
        // booleans and null for text. As a visibility, 0 is View.VISIBLE, so a full pass with no
        // handler passes VISIBLE to every handler-driven setVisibility call and disables
        // muteButton and speakerButton.
        int liftButtonVisibility = 0;
        int callTimeVisibility = 0;
        String callerName = null;
        int timerVisibility = 0;
        int videoVisibility = 0;
        ObservableInt videoVisibilityState = null;
        ObservableBoolean connectingVisibleState = null;
        int liftIconVisibility = 0;
        ObservableBoolean progressVisibleState = null;
        ObservableInt liftIconVisibilityState = null;
        int micVisibility = 0;
        int floorVisibility = 0;
        ObservableBoolean screenshotVisibleState = null;
        boolean doorButtonEnabled = false;
        boolean controlsEnabled = false;
        int liftVisibility = 0;
        int doorVisibility = 0;
        String durationTextValue = null;
        boolean answerSelected = false;
        boolean hangupSelected = false;
        int remoteRendererVisibility = 0;
        int statusContainerVisibility = 0;
        // Reads each source field once, so the whole pass works against one handler and one view
        // model even if a setter replaces them meanwhile.
        com.jalveria.ito.videocall.FragmentCallViewModel.CallUiState handler = mCallState;
        com.jalveria.ito.videocall.FragmentCallViewModel ViewModel = mViewModel;

        // 0xa7fcdd combines the full-pass bit 0x800000, the handler bit 0x200000 and the bits of
        // the fifteen slots read from the handler (0, 2, 3, 4, 6, 7 and 10 to 18). For example,
        // dirtyFlags of 0x10000 (slot 16 changed) passes this test but enters only the 0xa10000
        // block inside, and in the write phase it updates only buttonsContainer.
        if ((dirtyFlags & 0xa7fcddL) != 0) {
            if ((dirtyFlags & 0xa00001L) != 0) {
                ObservableInt liftButtonVisibilityState = null;
                if (handler != null) {
                    liftButtonVisibilityState = handler.getLiftButtonVisibility();
                }
                // Ties slot 0 to whatever observable the current handler returns. After a handler
                // change the old listener is dropped, and a null handler unregisters the slot
                // entirely. Later changes then reach onFieldChange under slot 0.
                updateRegistration(0, liftButtonVisibilityState);
                if (liftButtonVisibilityState != null) {
                    liftButtonVisibility = liftButtonVisibilityState.get();
                }
            }
            if ((dirtyFlags & 0xa00004L) != 0) {
                ObservableInt callTimeVisibilityState = null;
                if (handler != null) {
                    callTimeVisibilityState = handler.getCallTimeVisibility();
                }
                updateRegistration(2, callTimeVisibilityState);
                if (callTimeVisibilityState != null) {
                    callTimeVisibility = callTimeVisibilityState.get();
                }
            }
            if ((dirtyFlags & 0xa00008L) != 0) {
                ObservableField<String> callerNameState = null;
                if (handler != null) {
                    callerNameState = handler.getCallerName();
                }
                updateRegistration(3, callerNameState);
                if (callerNameState != null) {
                    callerName = callerNameState.get();
                }
            }
            if ((dirtyFlags & 0xa00010L) != 0) {
                ObservableInt timerVisibilityState = null;
                if (handler != null) {
                    timerVisibilityState = handler.getTimerVisibility();
                }
                updateRegistration(4, timerVisibilityState);
                if (timerVisibilityState != null) {
                    timerVisibility = timerVisibilityState.get();
                }
            }
            // Video visibility (slot 6) and the connecting flag (slot 18) are fetched and
            // registered together because the remoteVideoFrame fade takes both observables. The
            // inner masks then split the reads by which slot's bit is set.
            if ((dirtyFlags & 0xa40040L) != 0) {
                if (handler != null) {
                    videoVisibilityState = handler.getVideoVisibility();
                    connectingVisibleState = handler.getConnectingVisible();
                }
                updateRegistration(6, videoVisibilityState);
                updateRegistration(18, connectingVisibleState);
                if ((dirtyFlags & 0xa00040L) != 0) {
                    if (videoVisibilityState != null) {
                        videoVisibility = videoVisibilityState.get();
                    }
                }
                if ((dirtyFlags & 0xa40000L) != 0) {
                    if (connectingVisibleState != null) {
                        connectingVisibleState.get();
                    }
                }
            }
            // The same pairing applies to the progress flag (slot 7) and the lift icon visibility
            // (slot 11), which are both passed to the callRoot fade. Only slot 11's value feeds a
            // setVisibility call.
            if ((dirtyFlags & 0xa00880L) != 0) {
                if (handler != null) {
                    progressVisibleState = handler.getProgressVisible();
                    liftIconVisibilityState = handler.getLiftIconVisibility();
                }
                updateRegistration(7, progressVisibleState);
                updateRegistration(11, liftIconVisibilityState);
                if ((dirtyFlags & 0xa00080L) != 0) {
                    if (progressVisibleState != null) {
                        progressVisibleState.get();
                    }
                }
                if ((dirtyFlags & 0xa00800L) != 0) {
                    if (liftIconVisibilityState != null) {
                        liftIconVisibility = liftIconVisibilityState.get();
                    }
                }
            }
            if ((dirtyFlags & 0xa00400L) != 0) {
                ObservableInt micVisibilityState = null;
                if (handler != null) {
                    micVisibilityState = handler.getMicVisibility();
                }
                updateRegistration(10, micVisibilityState);
                if (micVisibilityState != null) {
                    micVisibility = micVisibilityState.get();
                }
            }
            if ((dirtyFlags & 0xa01000L) != 0) {
                ObservableInt floorVisibilityState = null;
                if (handler != null) {
                    floorVisibilityState = handler.getFloorVisibility();
                }
                updateRegistration(12, floorVisibilityState);
                if (floorVisibilityState != null) {
                    floorVisibility = floorVisibilityState.get();
                }
            }
            if ((dirtyFlags & 0xa02000L) != 0) {
                if (handler != null) {
                    screenshotVisibleState = handler.getScreenshotVisible();
                }
                updateRegistration(13, screenshotVisibleState);
                if (screenshotVisibleState != null) {
                    screenshotVisibleState.get();
                }
            }
            if ((dirtyFlags & 0xa04000L) != 0) {
                ObservableBoolean doorButtonEnabledState = null;
                if (handler != null) {
                    doorButtonEnabledState = handler.getDoorButtonEnabled();
                }
                updateRegistration(14, doorButtonEnabledState);
                if (doorButtonEnabledState != null) {
                    doorButtonEnabled = doorButtonEnabledState.get();
                }
            }
            if ((dirtyFlags & 0xa08000L) != 0) {
                ObservableBoolean controlsEnabledState = null;
                if (handler != null) {
                    controlsEnabledState = handler.getControlsEnabled();
                }
                updateRegistration(15, controlsEnabledState);
                if (controlsEnabledState != null) {
                    controlsEnabled = controlsEnabledState.get();
                }
            }
            if ((dirtyFlags & 0xa10000L) != 0) {
                ObservableInt liftVisibilityState = null;
                if (handler != null) {
                    liftVisibilityState = handler.getLiftVisibility();
                }
                updateRegistration(16, liftVisibilityState);
                if (liftVisibilityState != null) {
                    liftVisibility = liftVisibilityState.get();
                }
            }
            if ((dirtyFlags & 0xa20000L) != 0) {
                ObservableInt doorVisibilityState = null;
                if (handler != null) {
                    doorVisibilityState = handler.getDoorVisibility();
                }
                updateRegistration(17, doorVisibilityState);
                if (doorVisibilityState != null) {
                    doorVisibility = doorVisibilityState.get();
                }
            }
        }
        // 0xc80322 combines the full-pass bit, the view-model bit 0x400000 and the bits of slots
        // 1, 5, 8, 9 and 19, the five observables read from the view model. For example, a change
        // to the observable from getSpeakerOn sets 0x20, which matches only the 0xc00020 block
        // here and later answerButton.setSelected.
        if ((dirtyFlags & 0xc80322L) != 0) {
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<String> durationTextState = null;
                if (ViewModel != null) {
                    // The string from getFloorText is what durationText shows at the end of the
                    // pass.
                    durationTextState = ViewModel.getFloorText();
                }
                updateRegistration(1, durationTextState);
                if (durationTextState != null) {
                    durationTextValue = durationTextState.get();
                }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableBoolean answerSelectedState = null;
                if (ViewModel != null) {
                    answerSelectedState = ViewModel.getSpeakerOn();
                }
                updateRegistration(5, answerSelectedState);
                if (answerSelectedState != null) {
                    answerSelected = answerSelectedState.get();
                }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableBoolean hangupSelectedState = null;
                if (ViewModel != null) {
                    hangupSelectedState = ViewModel.getVideoEnabled();
                }
                updateRegistration(8, hangupSelectedState);
                if (hangupSelectedState != null) {
                    hangupSelected = hangupSelectedState.get();
                }
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableInt remoteRendererVisibilityState = null;
                if (ViewModel != null) {
                    remoteRendererVisibilityState = ViewModel.getControlsVisibility();
                }
                updateRegistration(9, remoteRendererVisibilityState);
                if (remoteRendererVisibilityState != null) {
                    remoteRendererVisibility = remoteRendererVisibilityState.get();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                ObservableInt statusContainerVisibilityState = null;
                if (ViewModel != null) {
                    statusContainerVisibilityState = ViewModel.getStatusVisibility();
                }
                updateRegistration(19, statusContainerVisibilityState);
                if (statusContainerVisibilityState != null) {
                    statusContainerVisibility = statusContainerVisibilityState.get();
                }
            }
        }
        // Write phase: each view call is guarded by the same mask as the read that produced its
        // value, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0xa00800L) != 0) {
            this.callRoot.setVisibility(liftIconVisibility);
        }
        if ((dirtyFlags & 0xa00880L) != 0) {
            // fadeView receives the observable objects rather than their current values. It runs
            // when slot 7 or slot 11 changes, on a handler swap, or on a full pass.
            AnimBindings.fadeView(this.callRoot, progressVisibleState, liftIconVisibilityState, null, null);
        }
        if ((dirtyFlags & 0xa01000L) != 0) {
            this.localVideoContainer.setVisibility(floorVisibility);
        }
        if ((dirtyFlags & 0xa20000L) != 0) {
            this.remoteVideoContainer.setVisibility(doorVisibility);
        }
        if ((dirtyFlags & 0xa00001L) != 0) {
            this.controlsContainer.setVisibility(liftButtonVisibility);
        }
        if ((dirtyFlags & 0xa10000L) != 0) {
            this.buttonsContainer.setVisibility(liftVisibility);
        }
        if ((dirtyFlags & 0xa00004L) != 0) {
            this.infoContainer.setVisibility(callTimeVisibility);
        }
        if ((dirtyFlags & 0xa02000L) != 0) {
            AnimBindings.fadeView(this.localVideoFrame, screenshotVisibleState, null, null, null);
        }
        if ((dirtyFlags & 0xa00040L) != 0) {
            this.remoteVideoFrame.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0xa40040L) != 0) {
            // The remote video frame fade gets both the slot 6 and slot 18 observables plus the
            // fixed arguments 1500 and 0.85f, and it runs when either slot changes.
            AnimBindings.fadeView(this.remoteVideoFrame, connectingVisibleState, videoVisibilityState, 1500, 0.85f);
        }
        // Listeners never change after construction, so they are attached only on the full-pass
        // bit that invalidateAll sets.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.switchCameraButton.setOnClickListener(this.mCallback5);
            this.muteButton.setOnClickListener(this.mCallback8);
            this.speakerButton.setOnClickListener(this.mCallback4);
            this.hangupButton.setOnClickListener(this.mCallback7);
            this.answerButton.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 0xa00400L) != 0) {
            this.switchCameraButton.setVisibility(micVisibility);
        }
        // Enabled state comes from the handler's controls-enabled flag in slot 15, while
        // speakerButton below takes its enabled state from slot 14.
        if ((dirtyFlags & 0xa08000L) != 0) {
            this.muteButton.setEnabled(controlsEnabled);
        }
        if ((dirtyFlags & 0xa00010L) != 0) {
            this.speakerButton.setVisibility(timerVisibility);
        }
        if ((dirtyFlags & 0xa04000L) != 0) {
            this.speakerButton.setEnabled(doorButtonEnabled);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.hangupButton.setSelected(hangupSelected);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.answerButton.setSelected(answerSelected);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            this.statusContainer.setVisibility(statusContainerVisibility);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.remoteRenderer.setVisibility(remoteRendererVisibility);
        }
        if ((dirtyFlags & 0xa00008L) != 0) {
            // TextViewBindingAdapter.setText compares against the current text and skips identical
            // content, so repeated passes do not reset an unchanged caller name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, callerName);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationTextValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety

        switch (callbackId) {
            // Id 1 is the listener on switchCameraButton. Like every case, it reads mViewModel
            // once into a local and does nothing if no view model has been set, so taps before
            // setViewModel are dropped; ids outside 1 to 5 fall through the switch untouched.
            case 1: {
                FragmentCallViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSwitchCameraClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.takeScreenShot();
                }
                break;
            }
            // Id 2 is the listener on speakerButton, and it toggles the speaker through the view
            // model.
            case 2: {
                FragmentCallViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSpeakerClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleSpeaker();
                }
                break;
            }
            // Id 3 is the listener on answerButton, and it calls openDoor.
            case 3: {
                FragmentCallViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onAnswerClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDoor();
                }
                break;
            }
            // Id 4 is the listener on hangupButton, and it ends the call through the view model.
            case 4: {
                FragmentCallViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onHangupClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.endCall();
                }
                break;
            }
            // Id 5 is the listener on muteButton, and it calls refreshVideoState.
            case 5: {
                FragmentCallViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onMuteClick()
                if (viewModelJavaLangObjectNull) {
                    viewModel.refreshVideoState();
                }
                break;
            }
        }
    }

    // callback impls
    private final View.OnClickListener mCallback6;
    /**
     * These listeners are created once in the constructor and are final. Field numbers do not
     * match ids (mCallback4 carries id 2), so trace a tap by the id passed to
     * CallbackClickListener, not by the field name.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback7;
}
