/*
 * Receives the group flat screen's back clicks and photo taps with their URL.
 */
package com.veltario.objectsui.groupflat

interface BaseGroupDetailedFlatPresenter {
    fun onBackClick()
    fun onPhotoClick(url: String)
}
