/*
 * Sits between the presenter and the attached views. Each method wraps its call in a command and
 * lets the command queue record it with beforeApply. It then forwards the call to every attached
 * view and finishes with afterApply. The three paint-control commands share the tag PAINT_STATE,
 * and the draw and remove commands share the tag PAINT, which their tag-based strategy receives.
 * Map initialisation uses Moxy's one-execution strategy instead, so it is delivered once rather
 * than kept for replay.
 */
package com.veltario.selectarea

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.quararo.map.view.MapConfiguration

open class `SearchSelectAreaFilterView$$State` : MvpViewState<SearchSelectAreaFilterView>(),
    SearchSelectAreaFilterView {
    override fun initializeMap(configuration: MapConfiguration) {
        val command = InitializeMapCommand(configuration)
        mViewCommands.beforeApply(command)
        // The check is true when mViews is null (null != false) or empty. The command has already
        // been queued by beforeApply, so it waits there for a view to attach, and afterApply is
        // skipped.
        if (mViews?.isNullOrEmpty() != false) {
            return
        }
        // `!!` cannot fail here, because the check above has already returned on null.
        mViews!!.forEach { view -> view.initializeMap(configuration) }
        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    open inner class InitializeMapCommand(val config: MapConfiguration) :
        ViewCommand<SearchSelectAreaFilterView>(
            "initializeMap",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SearchSelectAreaFilterView) {
            view.initializeMap(config)
        }
    }

    override fun enableCreatePaintState() {
        val command = EnableCreatePaintStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews?.isNullOrEmpty() != false) {
            return
        }
        mViews!!.forEach { view -> view.enableCreatePaintState() }
        mViewCommands.afterApply(command)
    }

    /**
     * This command shares PAINT_STATE with the cancel and clear commands, so the three are grouped
     * under one tag.
     */
    open inner class EnableCreatePaintStateCommand :
        ViewCommand<SearchSelectAreaFilterView>(
            "PAINT_STATE",
            AddToEndSingleStrategyByTag::class.java
        ) {
        override fun apply(view: SearchSelectAreaFilterView) {
            view.enableCreatePaintState()
        }
    }

    override fun enableCancelPaintState() {
        val command = EnableCancelPaintStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews?.isNullOrEmpty() != false) {
            return
        }
        mViews!!.forEach { view -> view.enableCancelPaintState() }
        mViewCommands.afterApply(command)
    }

    /**
     * Same PAINT_STATE tag as the create and clear commands.
     */
    open inner class EnableCancelPaintStateCommand :
        ViewCommand<SearchSelectAreaFilterView>(
            "PAINT_STATE",
            AddToEndSingleStrategyByTag::class.java
        ) {
        override fun apply(view: SearchSelectAreaFilterView) {
            view.enableCancelPaintState()
        }
    }

    override fun enableClearPaintState() {
        val command = EnableClearPaintStateCommand()
        mViewCommands.beforeApply(command)
        if (mViews?.isNullOrEmpty() != false) {
            return
        }
        mViews!!.forEach { view -> view.enableClearPaintState() }
        mViewCommands.afterApply(command)
    }

    /**
     * Same PAINT_STATE tag as the create and cancel commands.
     */
    open inner class EnableClearPaintStateCommand :
        ViewCommand<SearchSelectAreaFilterView>(
            "PAINT_STATE",
            AddToEndSingleStrategyByTag::class.java
        ) {
        override fun apply(view: SearchSelectAreaFilterView) {
            view.enableClearPaintState()
        }
    }

    override fun showPaint(polygon: List<LatLng>) {
        val command = ShowPaintCommand(polygon)
        mViewCommands.beforeApply(command)
        if (mViews?.isNullOrEmpty() != false) {
            return
        }
        mViews!!.forEach { view -> view.showPaint(polygon) }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the polygon list it was given and replays that same list to views that
     * attach later.
     */
    open inner class ShowPaintCommand(val polygon: List<LatLng>) :
        ViewCommand<SearchSelectAreaFilterView>("PAINT", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchSelectAreaFilterView) {
            view.showPaint(polygon)
        }
    }

    override fun removePaint() {
        val command = RemovePaintCommand()
        mViewCommands.beforeApply(command)
        if (mViews?.isNullOrEmpty() != false) {
            return
        }
        mViews!!.forEach { view -> view.removePaint() }
        mViewCommands.afterApply(command)
    }

    /**
     * This command shares the PAINT tag with ShowPaintCommand, so drawing and removing an outline
     * fall in one group.
     */
    open inner class RemovePaintCommand :
        ViewCommand<SearchSelectAreaFilterView>("PAINT", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchSelectAreaFilterView) {
            view.removePaint()
        }
    }
}
