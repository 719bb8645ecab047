package com.veltario.objectsui.newcomplexold.projectdeclararion

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.projectDeclaration.ProjectDeclaration

/**
 * The loader, the error placeholder and the list replace one another, so each keeps only its
 * latest call.
 */
interface ProjectDeclarationView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(list: List<ProjectDeclaration>)
}
