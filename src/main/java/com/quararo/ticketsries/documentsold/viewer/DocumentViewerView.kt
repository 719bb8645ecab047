/*
 * Declares the viewer screen's view contract. The one-execution strategy makes showMenuSheet show
 * a sheet once rather than replaying it to views.
 */
package com.quararo.ticketsries.documentsold.viewer

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.documentdetail.base.BaseDocumentViewerView

@StateStrategyType(OneExecutionStateStrategy::class)
interface DocumentViewerView : BaseDocumentViewerView {

    fun showMenuSheet(actions: DocumentViewerActions)
}
