/*
 * Sits between the presenter and any attached views under Moxy. Each method wraps its call in a
 * command and records it in mViewCommands. It then forwards the call to every attached view and
 * reports the command as applied. Commands recorded while no view is attached are replayed by Moxy
 * when one attaches, according to each command's strategy and tag.
 */
package com.veltario.selectareaold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.quararo.map.view.MapConfiguration

class `SearchSelectAreaFilterView$$State` : MvpViewState<SearchSelectAreaFilterView>(),
                                        SearchSelectAreaFilterView {

    /**
     * These tags are passed to the commands that use AddToEndSingleStrategyByTag: the three mode
     * commands use PAINT_STATE, while showPaint and removePaint use PAINT.
     */
    private companion object {
        const val PAINT_STATE = "PAINT_STATE"
        const val PAINT = "PAINT"
    }

    override fun initializeMap(configuration: MapConfiguration) {
        val initializeMapCommand = InitializeMapCommand(configuration)

        // Recording happens before the view check, so the command is kept for replay even when no
        // view is attached yet.
        mViewCommands.beforeApply(initializeMapCommand)

        // With no views the method returns before afterApply, leaving the command queued so it
        // reaches the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initializeMap(configuration)
        }

        // afterApply lets the command's strategy decide whether to keep or drop it now that the
        // views have run it.
        mViewCommands.afterApply(initializeMapCommand)
    }

    override fun enableCreatePaintState() {
        val enableCreatePaintStateCommand = EnableCreatePaintStateCommand()

        mViewCommands.beforeApply(enableCreatePaintStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.enableCreatePaintState()
        }

        mViewCommands.afterApply(enableCreatePaintStateCommand)
    }

    override fun enableCancelPaintState() {
        val enableCreatePaintStateCommand = EnableCancelPaintStateCommand()

        mViewCommands.beforeApply(enableCreatePaintStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.enableCancelPaintState()
        }

        mViewCommands.afterApply(enableCreatePaintStateCommand)
    }

    override fun enableClearPaintState() {
        val enableCreatePaintStateCommand = EnableClearPaintStateCommand()

        mViewCommands.beforeApply(enableCreatePaintStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.enableClearPaintState()
        }

        mViewCommands.afterApply(enableCreatePaintStateCommand)
    }

    override fun showPaint(polygon: List<LatLng>) {
        val showPaintCommand = ShowPaintCommand(polygon)

        mViewCommands.beforeApply(showPaintCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPaint(polygon)
        }

        mViewCommands.afterApply(showPaintCommand)
    }

    override fun removePaint() {
        val removePaintCommand = RemovePaintCommand()

        mViewCommands.beforeApply(removePaintCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.removePaint()
        }

        mViewCommands.afterApply(removePaintCommand)
    }

    /**
     * OneExecutionStateStrategy means the map setup is replayed to a view that missed it, but it
     * is not re-applied once it has run.
     */
    inner class InitializeMapCommand(val config: MapConfiguration) :
        ViewCommand<SearchSelectAreaFilterView>("initializeMap", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchSelectAreaFilterView) {
            view.initializeMap(config)
        }
    }

    /**
     * The create, cancel and clear mode commands all pass the same PAINT_STATE tag to
     * AddToEndSingleStrategyByTag.
     */
    inner class EnableCreatePaintStateCommand :
        ViewCommand<SearchSelectAreaFilterView>(PAINT_STATE, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: SearchSelectAreaFilterView) {
            view.enableCreatePaintState()
        }
    }

    inner class EnableCancelPaintStateCommand :
        ViewCommand<SearchSelectAreaFilterView>(PAINT_STATE, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: SearchSelectAreaFilterView) {
            view.enableCancelPaintState()
        }
    }

    inner class EnableClearPaintStateCommand :
        ViewCommand<SearchSelectAreaFilterView>(PAINT_STATE, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: SearchSelectAreaFilterView) {
            view.enableClearPaintState()
        }
    }

    /**
     * showPaint and removePaint carry PAINT rather than PAINT_STATE, so the strategy sees them
     * apart from the mode commands.
     */
    inner class ShowPaintCommand(val polygon: List<LatLng>) :
        ViewCommand<SearchSelectAreaFilterView>(PAINT, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: SearchSelectAreaFilterView) {
            view.showPaint(polygon)
        }
    }

    inner class RemovePaintCommand :
        ViewCommand<SearchSelectAreaFilterView>(PAINT, AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: SearchSelectAreaFilterView) {
            view.removePaint()
        }
    }
}
