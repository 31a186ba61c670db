package app.ble.session

/** Sums of sample windows for [ShakeDetector]. */
object FloatArrays {
    fun sum(values: FloatArray): Float = values.sum()
}
