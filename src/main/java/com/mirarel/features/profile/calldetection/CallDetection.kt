/*
 * Holds three flags for call detection availability and permission state.
 */
package com.mirarel.features.profile.calldetection

data class CallDetection(
    val isCallDetectionAllowed: Boolean,
    val isPermissionsGranted: Boolean,
    val isAutoStartAvailable: Boolean,
)
