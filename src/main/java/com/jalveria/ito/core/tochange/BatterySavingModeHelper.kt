/*
 * Checks whether the app is exempt from battery optimization, decides from stored settings whether
 * to prompt, and opens the system exemption request.
 */
package com.jalveria.ito.core.tochange

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.jalveria.ito.core.data.ResidentialDataStore

class BatterySavingModeHelper(
    private val context: Context,
    private val userDataManager: ResidentialDataStore,
) {
    /**
     * Asks PowerManager about this app's own package, not a package passed in by the caller.
     */
    fun isIgnoringBatteryOptimizations2(): Boolean {
        val pwrm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val name = context.packageName
        return pwrm.isIgnoringBatteryOptimizations(name)
    }

    @SuppressLint("BatteryLife")
    fun requestIgnoreBatteryOptimization(packageName: String, fragment: Fragment) {
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        intent.data = Uri.parse("package:$packageName")
        fragment.startActivityForResult(intent, 38246)

    }

    /**
     * Returns true only on API 23 or later, when settings load, askForBatteryOptimization is set
     * and the app is not yet exempt. Null settings give false.
     */
    suspend fun shouldShowBatteryOptimizationScreen(): Boolean {
        // PowerManager.isIgnoringBatteryOptimizations exists only from API 23, so older devices
        // must return before it is called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val settings = userDataManager.loadSettings()
        return if(settings != null){
            settings.askForBatteryOptimization && !isIgnoringBatteryOptimizations2()
        } else{
            false
        }
    }

}
