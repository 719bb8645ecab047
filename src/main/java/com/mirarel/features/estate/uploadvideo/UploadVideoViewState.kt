/*
 * Moxy view state for UploadVideoView: fillAlert is recorded as a command and forwarded to
 * attached views. AddToEndSingleStrategy keeps only the latest fillAlert, so a reattached view
 * gets just the current alert.
 */
package com.mirarel.features.estate.uploadvideo

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

class `UploadVideoView$$State` : MvpViewState<UploadVideoView>(), UploadVideoView {
    override fun fillAlert(alertUi: AlertUi) {
        FillAlertCommand(alertUi).run {
            mViewCommands.beforeApply(this)
            // Queued by beforeApply even with no views, so it replays on attach; afterApply runs
            // only after delivery.
            if (mViews.isNullOrEmpty().not()) {
                mViews.forEach { it.fillAlert(alertUi) }
                mViewCommands.afterApply(this)
            }
        }
    }

    inner class FillAlertCommand(val alertUi: AlertUi) :
        ViewCommand<UploadVideoView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UploadVideoView) {
            view.fillAlert(alertUi)
        }
    }
}
