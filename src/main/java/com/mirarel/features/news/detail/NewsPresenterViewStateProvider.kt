/*
 * Supplies NewsPresenter with a new NewsViewState on every request.
 */
package com.mirarel.features.news.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = NewsViewState()
}
