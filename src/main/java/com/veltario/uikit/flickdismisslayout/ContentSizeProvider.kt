package com.veltario.uikit.flickdismisslayout

/**
 * Heights of the flickable content, in pixels.
 */
interface ContentSizeProvider {

    /** How far the content travels when it is flicked away. */
    fun heightForDismissAnimation(): Int

    /** The height that the dismiss distance is measured against. */
    fun heightForCalculatingDismissThreshold(): Int
}
