/*
 * Contract the presenter drives: show an alert and restart the camera.
 */
package com.veltario.barcodereader.ui

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface BarCodeReaderView : MvpView {

    fun fillAlert(ui: AlertUi)

    fun resumeCamera()
}
