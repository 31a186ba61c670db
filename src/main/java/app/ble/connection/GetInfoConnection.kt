/*
 * Sends a GetInfoRequest and arms a one-second timer that calls notifyTimeout unless a GET_INFO
 * reply arrives first. handleResponse parses each incoming frame and ignores any other message
 * type. On a matching reply it cancels the timer, passes the reply's fields to the listener and
 * sets isResponded. stop and onTimeout only cancel the timer.
 */
package app.ble.connection

import app.ble.frame.Message
import app.ble.request.GetInfoRequest
import app.ble.response.GetInfoResponse
import app.ble.response.Response
import ble.protocol.MessageType
import cz.ixnenia.android.ble_reliable.facade.BleLog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class GetInfoConnection(mac: String, deviceName: String, private val listener: InfoListener): BleConnection(mac, deviceName) {
	private lateinit var getInfoResponse: GetInfoResponse
	private var timeoutSubscription: Disposable? = null

	override fun handleResponse(readData: ByteArray) {
		val response = Response.parser.parse(Message.parse(readData, mac, deviceName))

		if(response.method == MessageType.GET_INFO) {
			// The timer is cancelled first, so a reply arriving within the second stops
			// notifyTimeout from firing later.
			timeoutSubscription?.dispose()
			getInfoResponse = response as GetInfoResponse

			BleLog.writer.info("NEW RESPONSE", "$getInfoResponse, name: $deviceName, mac: $mac")

			// Each `!!` throws NullPointerException if the reply lacks that field, and isResponded
			// then stays false.
			listener.onInfoReceived(getInfoResponse.location!!, getInfoResponse.keyId!!, getInfoResponse.counter!!, getInfoResponse.name!!, getInfoResponse.version!!)
			isResponded = true
		}
	}

	override fun start() {
		send(GetInfoRequest())
		// delaySubscription runs the callable only after 1000 ms, and disposing the subscription
		// before then means it never runs.
		timeoutSubscription = Single.fromCallable(Callable {
			BleLog.writer.warning(tag, "Get info response wasn't responded to in time, name: $deviceName, mac: $mac")
			notifyTimeout()
		}).delaySubscription(1000, TimeUnit.MILLISECONDS).subscribe(TimeoutResultIgnorer, Consumer<Throwable> { BleLog.writer.error(tag, it) })
	}

	fun onTimeout() {
		timeoutSubscription?.dispose()
	}

	override fun stop() {
		timeoutSubscription?.dispose()
	}

	/**
	 * Success handler for the timer, which has only a Unit result to receive.
	 */
	object TimeoutResultIgnorer: Consumer<Unit> {
		override fun accept(t: Unit) { }
	}

	interface InfoListener {
		fun onInfoReceived(location: String, keyId: ByteArray, counter: Short, name: String, version: String)
	}
}
