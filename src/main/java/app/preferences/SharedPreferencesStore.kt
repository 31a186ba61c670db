package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Wrapper around the internal shared preferences
 *
 * @property context Context object needed for access to shared preferences
 */
 abstract class SharedPreferencesStore(val context: Context) {
    open fun openEditor(): SharedPreferences.Editor {
        // The returned editor saves nothing until the caller applies or commits it.
        return context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE).edit()
    }

    open fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)
    }

    /**
     * Must stay constant, because a different name opens a different preferences file.
     */
    abstract fun getPreferencesName(): String
}
