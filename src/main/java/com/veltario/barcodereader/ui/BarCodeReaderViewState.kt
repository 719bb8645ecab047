/*
 * Moxy view state that records each BarCodeReaderView call as a command and forwards it to every
 * attached view. beforeApply queues the command first. If no view is attached, the method returns
 * before afterApply, and the command stays queued to replay when a view attaches.
 */
package com.veltario.barcodereader.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `BarCodeReaderView$$State` : BarCodeReaderView, MvpViewState<BarCodeReaderView>() {

    override fun resumeCamera() {
        val resumeCameraCommand = ResumeCameraCommand()
        mViewCommands.beforeApply(resumeCameraCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.resumeCamera()
        }

        mViewCommands.afterApply(resumeCameraCommand)
    }

    override fun fillAlert(ui: AlertUi) {
        val fillAlertCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(fillAlertCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(fillAlertCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest fillAlert command, so a re-attached view sees
     * just the current alert.
     */
    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<BarCodeReaderView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BarCodeReaderView) {
            view.fillAlert(ui)
        }
    }

    /**
     * OneExecutionStateStrategy drops the command once it has run, so a camera resume is not
     * repeated on later re-attaches.
     */
    inner class ResumeCameraCommand : ViewCommand<BarCodeReaderView>(
        "resumeCamera",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BarCodeReaderView) {
            view.resumeCamera()
        }

    }

}
