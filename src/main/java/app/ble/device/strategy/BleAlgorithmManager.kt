package app.ble.device.strategy

import app.ble.connection.AlgorithmNotApproachingException
import app.ble.connection.AlgorithmNotMovingException
import app.ble.event.readings.MotionReadings
import app.ble.event.readings.RssiReadings
import app.opening.data.OpeningData
import cz.ixnenia.android.ble_reliable.shared.smart_algorithm.IBleAlgorithmManager
import io.reactivex.Single
import io.reactivex.subjects.Subject
import java.util.Date

/**
 * The motion algorithm: a touched reader may open when the user moves (by the opening strategy) and
 * approaches it (its RSSI not getting weaker). Each decision's readings go out as [OpeningData].
 */
class BleAlgorithmManager(
    private val rssiReadings: RssiReadings,
    private val strategy: MotionReadings,
    private val openingData: Subject<OpeningData>
) : IBleAlgorithmManager {

    override fun start() {
        rssiReadings.start()
        strategy.start()
    }

    override fun stop() {
        rssiReadings.stop()
        strategy.stop()
    }

    override fun isUserMoving(): Boolean = strategy.isMoving()

    override fun canOpen(mac: String): Single<Unit> = Single.fromCallable {
        openingData.onNext(OpeningData(mac, Date(), rssiReadings.readings(mac).toMutableList(), strategy.readings().toMutableList()))
        when {
            !strategy.isMoving() -> throw AlgorithmNotMovingException()
            !rssiReadings.isApproaching(mac) -> throw AlgorithmNotApproachingException()
            else -> Unit
        }
    }
}
