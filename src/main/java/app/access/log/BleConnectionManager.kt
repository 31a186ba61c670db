/*
 * Tracks GATT connections keyed by MAC in a concurrent map and tears them down on request, on an
 * ACL disconnect broadcast, or after a timeout. A device enters as CONNECTING through
 * addConnectedDevice and becomes CONNECTED through onPaired; only CONNECTED entries are counted.
 * Removal goes through removeDevice, which closes the GATT, drops the map entry and disconnects
 * every command the shared DisposeBag holds for that MAC. The five-second timer set by sendGetInfo
 * is cancelled if forgetDevice runs first.
 */
package app.access.log

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.DeadObjectException
import app.ble.event.disposal.DisposeBag
import app.ble.event.BleCommandSender
import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class BleConnectionManager(context: Context, private val disposeBag: DisposeBag) : BleCommandSender {
    private val connectedDevices = ConcurrentHashMap<String, ConnectedDevice>()
    private val tag = BleConnectionManager::class.java.simpleName

    init {
        val receiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (BluetoothDevice.ACTION_FOUND == action) {
                    BleLog.writer.debug(tag, "ACTION_FOUND: ${device?.address}, Thread: ${Thread.currentThread().name}")
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
                    BleLog.writer.debug(tag, "ACTION_ACL_CONNECTED: ${device?.address}, Thread: ${Thread.currentThread().name}")
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    BleLog.writer.debug(tag, "ACTION_DISCOVERY_FINISHED: ${device?.address}, Thread: ${Thread.currentThread().name}")
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED == action) {
                    BleLog.writer.debug(tag, "ACTION_ACL_DISCONNECT_REQUESTED: ${device?.address}, Thread: ${Thread.currentThread().name}")
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                    BleLog.writer.debug(tag, "ACTION_ACL_DISCONNECTED: ${device?.address}, Thread: ${Thread.currentThread().name}")
                    // An ACL disconnect is the normal removal path; it cancels any pending timeout
                    // before closing the GATT and dropping bound commands.
                    device?.let { forgetDevice(it.address) }
                }
            }
        }

        // Register for ACL connection state broadcasts
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        context.registerReceiver(receiver, filter)
    }

    override fun addConnectedDevice(mac: String, bluetoothGatt: BluetoothGatt, connectionPurpose: BleCommandSender.CommandType) {
        // A repeated MAC replaces the previous entry, and the new entry restarts in CONNECTING
        // with no timer.
        connectedDevices[mac] = ConnectedDevice(bluetoothGatt, connectionPurpose)
    }

    /**
     * True for any tracked MAC, whether it is still CONNECTING or already CONNECTED.
     */
    override fun isPairing(mac: String) = connectedDevices.containsKey(mac)

    /**
     * Kill connection on BLE device
     * @param mac MAC of BLE device to kill connection
     */
    override fun sendOpenDoor(mac: String) {
        BleLog.writer.info(tag, "Disconnecting device from outside connection: $mac")
        connectedDevices[mac]?.let { disconnectGatt(it) }
    }

    /**
     * Kill connection on all BLE devices
     */
    override fun disconnect() {
        BleLog.writer.info(tag, "Killing all BLE connections")
        // ConcurrentHashMap's iterators tolerate the removals that disconnectGatt makes through
        // forgetDevice for CONNECTING entries during this loop.
        for (item in connectedDevices.values) {
            disconnectGatt(item)
        }

        connectedDevices.clear()
    }

    /**
     * Remove Device from connected and dispose all bound commands
     * @param mac MAC address of device to be forgotten
     */
    fun forgetDevice(mac: String) {
        BleLog.writer.info(tag, "Removing device from connected: $mac")
        // Disposing the timer first stops the delayed removeDevice from running again for a MAC
        // that is already removed here.
        connectedDevices[mac]?.disconnectTimer?.dispose()
        removeDevice(mac)
    }

    private fun removeDevice(mac: String) {
        connectedDevices[mac]?.gatt?.close()
        connectedDevices.remove(mac)
        // Synchronizing on disposeBag serializes this with any other block locked on the same bag.
        // Each command removed for the MAC is then told to disconnect.
        synchronized(disposeBag) {
            disposeBag.devicesByMac.remove(mac)?.let {
                for (command in it) {
                    command.disconnect()
                }
            }
        }
    }

    /**
     * Disconnect BLE device using Gatt
     */
    fun disconnectGatt(connectedDevice: ConnectedDevice) {
        try {
            // A DeadObjectException means the remote Bluetooth process is gone; it is swallowed so
            // the CONNECTING check below still runs.
            connectedDevice.gatt.disconnect()
        } catch (_: DeadObjectException) {
        }

        // A device never marked CONNECTED by onPaired is removed at once instead of waiting for a
        // disconnect broadcast.
        if (connectedDevice.state == ConnectionState.CONNECTING) {
            forgetDevice(connectedDevice.gatt.device.address)
        }
    }

    override fun onPaired(mac: String) {
        connectedDevices[mac]?.apply {
            state = ConnectionState.CONNECTED
        }
    }

    override fun countConnected(purpose: BleCommandSender.CommandType?): Int {
        return connectedDevices
                .filter { it.value.state == ConnectionState.CONNECTED && (purpose == null || it.value.purpose == purpose) }
                .toList()
                .size
    }

    override fun sendGetInfo(mac: String) {
        // Unknown MACs are ignored; a second call for the same MAC overwrites the stored
        // Disposable.
        val connectedDevice = connectedDevices[mac] ?: return
        // Remove from connected forcibly after 5 seconds
        connectedDevice.disconnectTimer = Single.fromCallable { removeDevice(mac) }
                .delaySubscription(5, TimeUnit.SECONDS)
                .subscribe({
                    BleLog.writer.debug(tag, "Device disconnection was not detected for 5s, so it was removed without detection.")
                }, {
                    BleLog.writer.error(tag, it)
                })
    }

    inner class ConnectedDevice internal constructor(internal val gatt: BluetoothGatt, internal val purpose: BleCommandSender.CommandType) {
        /**
         * Starts as CONNECTING; only onPaired moves it to CONNECTED.
         */
        internal var state: ConnectionState = ConnectionState.CONNECTING

        /**
         * Set by sendGetInfo and disposed by forgetDevice.
         */
        internal var disconnectTimer: Disposable? = null
    }

    enum class ConnectionState {
        CONNECTING,
        CONNECTED
    }

}
