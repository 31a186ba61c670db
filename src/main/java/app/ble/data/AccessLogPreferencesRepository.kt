package app.ble.data

import app.accesslog.AccessLogStore
import cz.ixnenia.android.ble_reliable.facade.listener.ConnectionListener
import cz.ixnenia.android.ble_reliable.shared.repository.RepositoryConnectionListener

/**
 * Forwards the [ConnectionListener] calls to the given preferences.
 * The access log repository is accepted but not used.
 */
class AccessLogPreferencesRepository(
    accessLogRepository: AccessLogStore,
    accessLogPreferences: ConnectionListener
) : RepositoryConnectionListener,
    ConnectionListener by accessLogPreferences
