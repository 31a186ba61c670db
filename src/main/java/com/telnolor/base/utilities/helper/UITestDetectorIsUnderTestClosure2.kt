package com.telnolor.base.utilities.helper

/**
 * Holds the knowledge of is Espresso in classpath.
 */
internal object UITestDetectorIsUnderTestClosure2 : () -> Boolean {
    override fun invoke(): Boolean {
        return try {
            // Any exception from the lookup, not only ClassNotFoundException, yields false.
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (ignored: Exception) {
            false
        }
    }
}
