/*
 * Lists the commands the presenter sends to the screen; each one passes through
 * CallDetectionView$$State.
 */
package com.mirarel.featuresold.profile.calldetection

import com.arellomobile.mvp.MvpView

interface CallDetectionView : MvpView {

    fun checkCallDetectionPermissions()

    fun checkOverlayPermission()

    fun requestCallDetectionPermissions()

    fun showData(data: CallDetection)

    fun showLoader()
}
