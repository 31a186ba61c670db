/*
 * Gets a BannerStore from Koin through the given component, passing along the optional qualifier
 * and parameters, and returns it typed as Any.
 */
package com.telnolor.kone.residential.ui.home

import android.content.ComponentCallbacks
import com.jalveria.ito.core.tochange.banner.BannerStore
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeElevatorControlFragmentSpecialInlinedInjectClosure(
	private val thisInject: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (() -> Any) {
	/**
	 * Each call looks it up again, and Koin's declaration for BannerStore decides whether the same
	 * instance comes back.
	 */
	override fun invoke(): Any = thisInject.get<BannerStore>(qualifier, parameters)
}
