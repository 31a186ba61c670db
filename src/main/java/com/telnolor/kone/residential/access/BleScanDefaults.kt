package com.telnolor.kone.residential.access

import android.util.Log

/** Settings of the BLE door scanning that TwoNBleModuleAdapter hands to the BLE library. */
object BleScanDefaults {
    /** The BLE library's log level (an android.util.Log priority): its debug chatter is dropped. */
    const val loggingLevel = Log.INFO
}
