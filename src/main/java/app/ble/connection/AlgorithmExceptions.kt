package app.ble.connection

/** The motion algorithm refused an opening: the user is not moving. */
class AlgorithmNotMovingException : Exception()

/** The motion algorithm refused an opening: the user is not approaching the reader. */
class AlgorithmNotApproachingException : Exception()
