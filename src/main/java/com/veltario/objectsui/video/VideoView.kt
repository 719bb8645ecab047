/*
 * Commands the video presenter sends to its screen: load, progress, error stub, fullscreen and
 * auto-rotation modes.
 */
package com.veltario.objectsui.video

import com.arellomobile.mvp.MvpView

interface VideoView : MvpView {

    fun loadUrl()

    fun showProgress()

    fun showNetworkErrorStub()

    fun changeFullscreenMode(isFullscreenEnabled: Boolean)

    fun changeRotationMode(autoRotationEnabled: Boolean)
}
