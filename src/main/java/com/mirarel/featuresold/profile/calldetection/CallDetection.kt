/*
 * Immutable data class holding three boolean call-detection flags, compared by value.
 */
package com.mirarel.featuresold.profile.calldetection

data class CallDetection(

    val isCallDetectionAllowed: Boolean,
    val isPermissionsGranted: Boolean,
    val isAutoStartAvailable: Boolean,

    )
