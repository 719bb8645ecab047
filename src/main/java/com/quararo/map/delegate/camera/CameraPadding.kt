/*
 * Holds padding for each side of the camera, each defaulting to zero.
 */
package com.quararo.map.delegate.camera

data class CameraPadding(
    val paddingLeft: Float = 0f,
    val paddingTop: Float = 0f,
    val paddingRight: Float = 0f,
    val paddingBottom: Float = 0f,
)
