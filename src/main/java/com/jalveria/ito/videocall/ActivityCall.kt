/*
 * Runs the call screen, swapping between an incoming-call fragment and an in-call fragment as SIP
 * state updates arrive through the view model's LiveData. onCreate may schedule a delayed SIP
 * account message, then observes call state and call data, and leaves early when handleIdleState
 * finds no active call. Otherwise a notification ACCEPT_CALL action accepts at once, and any other
 * launch shows the incoming fragment. onResume repeats the idle check, onNewIntent picks a
 * fragment from the intent action, and onDestroy re-registers the SIP controller.
 */
package com.jalveria.ito.videocall

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.core.viewmodel.BaseFullScreenActivity
import com.jalveria.ito.videocall.databinding.ActivityCallBinding
import com.jalveria.ito.videocall.sip.CallNotificationActionsService
import com.jalveria.ito.videocall.sip.SipEventTracker
import com.jalveria.ito.videocall.sip.SipManager.SipState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import logging.core.Logger
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class ActivityCall : BaseFullScreenActivity<ActivityCallViewModel, ActivityCallBinding>() {

    /**
     * Resolved lazily on first use through getMediator; the idle check and the delayed account
     * message both go through it.
     */
    private val mediatorLazy = inject<VideoCallManager>()

    private val sipServiceLazy = inject<SipEventTracker>()

    /**
     * Last fragment placed in the container; onDestroy and endCall read it to decide what to clean
     * up.
     */
    private var currentFragment: Fragment? = null

    override fun getLayoutId() = LayoutRes.activityCallLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Update sip account
        registerSipAccountIfRequired()
        requestWakeup()

        super.onCreate(savedInstanceState)

        // 监听呼叫状态
        getViewModel()?.callStateLiveData?.observe(this, androidx.lifecycle.Observer { handleCallState(it) })

        // 监听呼叫对象数据
        getViewModel()?.callLiveData?.observe(this, androidx.lifecycle.Observer { onCallUpdated(it) })

        // 初始化界面
        window.decorView.setBackgroundColor(resources.getColor(DimenRes.colorOverlay))

        // 是否有呼叫过程，若无则退出页面
        if (handleIdleState()) {
            // The observers are already attached at this point, so later state changes still reach
            // handleCallState even though no fragment was chosen.
            return
        }

        // 根据通知操作，显示相应界面
        if (hasNotificationAction() && isAcceptCallAction()) {
            Logger.debug("fragment call will be loaded.")
            acceptIncomingCall()
        } else {
            Logger.debug("fragment incoming call will be loaded.")
            showIncomingFragment()
        }
    }

    override fun onDestroy() {
        // 竖屏时结束通话
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The call is ended only when the current configuration is portrait; in landscape the
            // call and the fragment reference are left as they are.
            getViewModel()?.terminateCall()

            // 销毁呼叫过程界面
            currentFragment?.onDestroy()
            currentFragment = null
        }

        // 恢复Sip注册监听
        val controller = getKoin().get<SipController>()
        controller.register()
        controller.startSipService(this, null, null)
        // 判断是否有呼叫对象，若无则关闭页面
        handleIdleState()
        super.onDestroy()
    }

    /** 屏蔽返回键 */
    override fun onBackPressed() {}

    /**
     * 启动界面
     * */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {
            // 设置内容页面
            selectFragment(intent)
            // 显示内容页面
            showFragment(currentFragment)
        }
        super.onNewIntent(intent)
    }

    // 接听电话
    private fun acceptIncomingCall() {
        getViewModel()?.acceptCall()
        showCall()
    }

    private fun hasNotificationAction() = intent.hasExtra("NOTIFICATION_ACTION")

    private fun isAcceptCallAction(): Boolean {
        // Casts the extra to CallNotificationActions and reports whether it is the ACCEPT_CALL
        // case.
        return (intent.getSerializableExtra("NOTIFICATION_ACTION") as CallNotificationActionsService.CallNotificationActions) is
                CallNotificationActionsService.CallNotificationActions.ACCEPT_CALL
    }

    /** 显示内容页面 **/
    private fun showFragment(fragment: androidx.fragment.app.Fragment?) {
        if (fragment != null) {
            supportFragmentManager.beginTransaction().run {
                replace(ViewIds.fragmentContainer, fragment)
                commit()
            }
        }
        // Runs even when no fragment was given, so the bar visibility still follows the current
        // call.
        getViewModel()?.updateUiForCallState()
    }

    /** 根据启动Intent解析后，选择相应内容界面 */
    // "ACTION_INCOMING_CALL" 来电状态，更新来电显示界面
    // else 通话状态，恢复通话显示界面
    private fun selectFragment(intent: Intent) {
        // Any other action, including a null action, yields the in-call fragment.
        currentFragment = when (intent.action) {
            "ACTION_INCOMING_CALL" -> FragmentIncomingCall()
            else -> FragmentCall()
        }
    }

    /**
     * 更新呼叫信息
     * */
    private fun onCallUpdated(call: Call?) {
        if (call != null) {
            getViewModel()?.load()
        }
    }

    /**
     * 解析呼叫状态，选择内容显示界面
     * */
    private fun handleCallState(callState: SipState) {
        Logger.error(callState.toString())

        // States not listed here leave the current fragment unchanged.
        when (callState) {
            // 已接听
            is SipState.Accepted -> showCall()
            // 来电
            is SipState.Incoming -> showIncomingFragment()
            // 待机结束页面
            is SipState.Idle -> finish()
            // 呼叫失败
            is SipState.Failed -> showFailure(callState.code)
            // 呼叫结束
            is SipState.Ended -> endCall()
            // 视频接通
            is SipState.Streaming -> getViewModel()?.updateUiForCallState()

            else -> {
                // fragment not changed
            }
        }
    }

    private fun isCallMissing() = getMediator().activeCall == null

    /** 显示通话界面 */
    private fun showCall() {
        // The argument is ignored by showCallFragment.
        showCallFragment(1)
    }

    /** 显示呼入界面 */
    private fun showIncomingFragment() {
        currentFragment = FragmentIncomingCall()
        showFragment(currentFragment)
    }

    /** 显示拨号界面 */
    private fun showCallFragment(@Suppress("UNUSED_PARAMETER") parameter: Int) {
        currentFragment = FragmentCall()
        showFragment(currentFragment)
    }

    /** 结束呼叫过程 */
    private fun endCall() {
        // Only the incoming-call fragment has its view model cleaned up before the activity
        // finishes.
        if (currentFragment is FragmentIncomingCall) {
            (currentFragment as FragmentIncomingCall).cleanUpViewModel()
        }
        finish()
    }

    private fun showFailure(reason: Int) {
        // Only codes 0 and 2 show a message; for example, code 1 finishes the activity without
        // one.
        when (reason) {
            0 -> showSnackbar(getString(CallMessages.failureReasonUnknown))
            2 -> showSnackbar(getString(CallMessages.failureReasonUnknownSipAccount))
        }
        finish()
    }

    // sip注册
    private fun registerSipAccountIfRequired() {
        // The whole flags value must equal exactly these two flags combined; any additional flag
        // lets registration go ahead.
        if (intent.flags == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) return
        val sipAcc = intent.getStringExtra("EXTRA_SIP_ACCOUNT")
        if (sipAcc != null) {
            // Runs in GlobalScope, not tied to this activity's lifecycle; after 2000 ms it sends
            // the account through the mediator and refreshes the bar visibility.
            GlobalScope.launch(Dispatchers.IO) {
                delay(SIP_REGISTRATION_PERIOD)
                getMediator().sendMessage(sipAcc)
                getViewModel()?.updateUiForCallState()
            }
        }
    }

    private fun handleIdleState(): Boolean {
        val state = getViewModel()?.callStateLiveData?.value
        // ActivityRegistering keeps the screen open even without an active call, so a launch that
        // is still registering is not sent away.
        val isActivityRegistering = state == SipState.ActivityRegistering

        // Example: no active call and state Idle returns true after openCallScreen; no active call
        // and state ActivityRegistering returns false.
        if (isCallMissing() && !isActivityRegistering) {
            getMediator().openCallScreen()
            return true
        }
        return false
    }

    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onCreateViewModel(): ActivityCallViewModel {
        return getKoin().get()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()
        // Repeats the idle check on every resume, so the screen reloads only while a call exists
        // or registration is in progress.
        if (handleIdleState()) {
            return
        }
        getViewModel()?.load()
        getViewModel()?.updateUiForCallState()
    }

    private fun getMediator() = mediatorLazy.value

    companion object {

        private const val SIP_REGISTRATION_PERIOD = 2000L

        /**
         * Both NEW_TASK and CLEAR_TOP are always added; the account extra is set only when
         * sipAccount is non-null.
         */
        fun createIntent(context: Context, sipAccount: String? = null) = Intent(context, ActivityCall::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (sipAccount != null) {
                putExtra("EXTRA_SIP_ACCOUNT", sipAccount)
            }
            Logger.debug("startActivity: $sipAccount")
        }
    }
}
