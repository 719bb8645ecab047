/*
 * Contract with one command: show the given AlertUi, including AlertUi.Empty.
 */
package com.mirarel.features.estate.uploadvideo

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface UploadVideoView : MvpView {
    fun fillAlert(alertUi: AlertUi)
}
