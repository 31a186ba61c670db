/*
 * Keeps an access-log flag in shared preferences, writes it from connection changes and exposes it
 * as a stream. Preference changes arrive through the registered listener, which forwards each
 * changed key into a subject. observeSaveAccessLogs filters that subject down to the flag's key
 * and re-reads the stored value each time.
 */
package app.ble.proximity

import android.content.Context
import android.content.SharedPreferences
import app.preferences.SharedPreferencesStore
import cz.ixnenia.android.ble_reliable.facade.listener.ConnectionListener
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

class AccessLogSettings(context: Context) : SharedPreferencesStore(context), ConnectionListener, SharedPreferences.OnSharedPreferenceChangeListener {

    init {
        getPreferences().registerOnSharedPreferenceChangeListener(this)
    }

    private val valueChangedSubject: PublishSubject<String> = PublishSubject.create()

    override fun getPreferencesName(): String {
        return PREFERENCES_NAME
    }

    fun isSaveAccessLogs(): Boolean {
        // Defaults to true when the flag has never been written.
        return getPreferences().getBoolean(KEY_SAVE_ACCESS_LOGS, true)
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        openEditor().putBoolean(KEY_SAVE_ACCESS_LOGS, isConnected).apply()
    }

    fun observeSaveAccessLogs(): Observable<Boolean> {
        // The first value is read when this method is called, not when the returned stream is
        // subscribed.
        var initial = isSaveAccessLogs()

        var observable = valueChangedSubject.filter(AccessLogKeyFilter).map { isSaveAccessLogs() }.startWith(initial);
        return observable
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key is dropped here, so only named keys reach AccessLogKeyFilter.
        key?.let { valueChangedSubject.onNext(it) }
    }

    companion object {
        val PREFERENCES_NAME = "GENERAL_SHARED_PREFERENCES"
        protected val KEY_SAVE_ACCESS_LOGS = "SAVE_ACCESS_LOGS"
    }

    object AccessLogKeyFilter : Predicate<String> {
        override fun test(key: String): Boolean {
            return key == KEY_SAVE_ACCESS_LOGS
        }
    }


}
