/*
 * A callback interface with one method that takes a boolean saying whether a connection is up.
 */
package cz.ixnenia.android.ble_reliable.facade.listener;

public interface ConnectionListener {
   void onConnectionChanged(boolean connected);
}
