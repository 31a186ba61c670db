/*
 * Translates the SipController callbacks into explicit start or stop requests for three Android
 * services: lift state tracking, the access control manager and SIP. Each call builds a fresh
 * Intent against the application context and hands it to the platform. No state is kept between
 * calls, so they may come in any order, and a repeated start just delivers another intent to a
 * running service.
 */
package com.telnolor.kone.residential

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.telnolor.kone.residential.access.service.AccessControlManagerService
import com.jalveria.ito.core.elevator.LiftStateTrackingService
import com.jalveria.ito.core.tochange.SipController
import com.jalveria.ito.videocall.SipService
import kotlin.reflect.KClass
import logging.core.Logger

class ServiceController(private val appContext: Context) : SipController {
	/**
	 * The Intent is always built on appContext, but the start request goes through the given
	 * context, which defaults to appContext. Action and extras are set only when non-null, and
	 * replaceExtras discards any extras already on the intent.
	 */
	private fun startService(
		kc: KClass<out Service>,
		action: String? = null,
		bundle: Bundle? = null,
		context: Context = appContext
	) {
		Intent(appContext, kc.java).apply {
			if (action != null) this.action = action
			if (bundle != null) replaceExtras(bundle)
			Logger.info("Start ${kc.simpleName}")

			// Services have to be started in the foreground from Android O on
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.startForegroundService(this)
			} else {
				context.startService(this)
			}
		}
	}

	private fun stopService(kc: KClass<out Service>) {
		Intent(appContext, kc.java).run {
			appContext.stopService(this)
		}
	}

	override fun stop() = stopService(LiftStateTrackingService::class)

	override fun disconnect() = stopService(AccessControlManagerService::class)

	override fun startSipService(action: String?, sipNumber: String?) {
		// The number travels under the key PortSip.EXTRA_SIP_NUMBER. A null number sends no extras
		// at all rather than an empty bundle.
		val bundle = sipNumber?.let { bundleOf("PortSip.EXTRA_SIP_NUMBER" to sipNumber) }
		startService(SipService::class, action, bundle)
	}

	/**
	 * Stops SipService; no service is started by this call.
	 */
	override fun register() = stopService(SipService::class)

	/**
	 * Same as the other overload, except the start request is issued through the caller's context
	 * instead of appContext.
	 */
	override fun startSipService(context: Context, action: String?, sipNumber: String?) {
		val bundle = sipNumber?.let { bundleOf("PortSip.EXTRA_SIP_NUMBER" to sipNumber) }
		startService(SipService::class, action, bundle, context)
	}

	override fun unregister() = startService(AccessControlManagerService::class)

	override fun release() = startService(LiftStateTrackingService::class)
}
