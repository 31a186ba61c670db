package app.ble.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** Opens GATT connections to the door readers and checks what a BLE scan needs (location permission and services). */
object GattConnector {

    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    fun connect(context: Context, mac: String, callback: BluetoothGattCallback, autoConnect: Boolean): BluetoothGatt =
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            .connectGatt(context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE)
}
