package com.jalveria.ito.core

/** The core texts other modules show (string resources). */
object AppStrings {
    val featureVideoCall = R.string.feature_video_call
    val featureAccesses = R.string.feature_accesses
    val featureElevator = R.string.feature_elevator
}
