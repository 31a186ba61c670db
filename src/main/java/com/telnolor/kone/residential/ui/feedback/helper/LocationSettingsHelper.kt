/*
 * Reports whether the GPS provider is enabled, giving false when the context is null or the
 * service is not a LocationManager.
 */
package com.telnolor.kone.residential.ui.feedback.helper

import android.content.Context
import android.location.LocationManager

class LocationSettingsHelper(private val context: Context?) {
    fun isLocationServiceActive(): Boolean {
        return (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }
}
