/*
 * A ConnectionListener subtype that adds no methods and receives the same onConnectionChanged
 * callback.
 */
package cz.ixnenia.android.ble_reliable.shared.repository;

import cz.ixnenia.android.ble_reliable.facade.listener.ConnectionListener;

public interface RepositoryConnectionListener extends ConnectionListener {
}
