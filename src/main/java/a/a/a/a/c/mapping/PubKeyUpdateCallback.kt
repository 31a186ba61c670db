/*
 * Receives location, key id and public key from a DoorSession and saves them through the opener's
 * deviceFacadeInternal on the IO scheduler, logging success or the error under the opener's TAG.
 */
package a.a.a.a.c.mapping

import android.annotation.SuppressLint
import app.ble.connection.DoorSession
import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.functions.Action

class PubKeyUpdateCallback(
        val opener: ConnectionOpener
) : DoorSession.KeyListener {

    /**
     * The subscription is dropped rather than added to disposeBag, so the save is not cancelled
     * when that bag is disposed; subscribeOn(io) lets store return without waiting for it.
     */
    @SuppressLint("CheckResult")
    override fun store(location: String, keyId: ByteArray, pubKey: ByteArray) {
        opener.deviceFacadeInternal.saveLocation(location, keyId, pubKey)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                    Action { BleLog.writer.verbose(opener.TAG, "KEY_ID updated") },
                { BleLog.writer.error(opener.TAG, it) }
            )
    }

}
