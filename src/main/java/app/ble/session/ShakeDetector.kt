/*
 * Detects shakes from accelerometer samples. A 20-sample running average per axis estimates
 * gravity, and each sample is projected onto that direction, minus its length, to give a deviation
 * along gravity. The last five deviations are summed, and listener.onElapsed fires when that sum
 * rises past threshold from at or below it, more than 400000000 time units after the previous
 * event.
 */
package app.ble.session

import kotlin.math.sqrt

class ShakeDetector(private var threshold: Float) {
	private var sampleCount: Int = 0

	private val xValues: FloatArray
	private val yValues: FloatArray
	private val zValues: FloatArray
	private val averageWindow: Int = 20
	private val magnitudeWindow = FloatArray(5)
	private var windowIndex: Int = 0
	private var lastEventTime: Long = 0
	private var lastMagnitude: Float = 0.toFloat()
	var listener: TimeoutListener? = null

	init {
		this.xValues = FloatArray(averageWindow)
		this.yValues = FloatArray(averageWindow)
		this.zValues = FloatArray(averageWindow)
	}

	fun addSample(time: Long, x: Float, y: Float, z: Float) {
		val values = floatArrayOf(x, y, z)
		sampleCount++
		xValues[sampleCount % averageWindow] = values[0]
		yValues[sampleCount % averageWindow] = values[1]
		zValues[sampleCount % averageWindow] = values[2]
		val average = floatArrayOf(FloatArrays.sum(xValues) / Math.min(sampleCount, averageWindow), FloatArrays.sum(yValues) / Math.min(sampleCount, averageWindow), FloatArrays.sum(zValues) / Math.min(sampleCount, averageWindow))
		var norm = 0f
		for (i in 0..2) {
			norm += average[i] * average[i]
		}
		norm = sqrt(norm.toDouble()).toFloat()
		average[0] /= norm
		average[1] /= norm
		average[2] /= norm
		// Example: an average of (0, 0, 9.8) becomes the unit vector (0, 0, 1), so the sample (0,
		// 0, 12) gives a magnitude of 12 − 9.8 = 2.2.
		val magnitude = average[0] * values[0] + average[1] * values[1] + average[2] * values[2] - norm
		windowIndex++
		magnitudeWindow[windowIndex % magnitudeWindow.size] = magnitude
		val sum = FloatArrays.sum(magnitudeWindow)
		// lastMagnitude holds the previous sum, so the listener is called only on the crossing and
		// not on every sample above threshold.
		if (sum > threshold && lastMagnitude <= threshold && time - lastEventTime > 400000000) {
			listener?.onElapsed(time)
			lastEventTime = time
		}
		lastMagnitude = sum
	}
}
