/*
 * Gives each DocumentPreviewPresenter a fresh DocumentPreviewView$$State to queue view commands
 * in.
 */
package com.quararo.documentscanner

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DocumentPreviewPresenter$$ViewStateProvider`() : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `DocumentPreviewView$$State`()
  }
}
