/*
 * Moxy view contract for the builder projects list.
 */
package com.veltario.objectsui.builder.buildersprojects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder

/**
 * All new complexes of one builder.
 */
interface BaseBuilderProjectsView : MvpView {
    /**
     * Only the latest title call is kept and replayed when a view attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    /**
     * Likewise, a recreated view receives only the newest list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNewComplexes(newComplexes: List<NewComplexesInBuilder>)
}
