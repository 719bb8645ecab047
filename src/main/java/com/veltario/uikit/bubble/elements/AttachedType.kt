/*
 * Closed set of media kinds, photo or GIF, a media element may carry.
 */
package com.veltario.uikit.bubble.elements

sealed class AttachedType {
    object Photo : AttachedType()
    object Gif : AttachedType()
}
