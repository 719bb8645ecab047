/*
 * Gives Moxy the view state for the edit-layouts presenter. Every getViewState call creates a new
 * EditLayoutsView$$State, so no two callers share one instance.
 */
package com.mirarel.features.estate.layouts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies the Moxy view state for [EditLayoutsPresenter].
 */
public open class `EditLayoutsPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `EditLayoutsView$$State`()
}
