package cz.ixnenia.android.ble_reliable.shared.smart_algorithm

import io.reactivex.Single

/** The motion algorithm: decides from the phone's movement and the reader's RSSI whether a touched reader may open. */
interface IBleAlgorithmManager {

    enum class AlgorithmEvent { OPEN, NOT_APPROACHING, NOT_MOVING }

    fun start()

    fun stop()

    fun isUserMoving(): Boolean

    /** Succeeds when [mac] may open; fails with AlgorithmNotMovingException or AlgorithmNotApproachingException. */
    fun canOpen(mac: String): Single<Unit>
}
