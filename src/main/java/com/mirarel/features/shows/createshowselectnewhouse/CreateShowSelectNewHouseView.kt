/*
 * Declares the calls the presenter makes to render the house list, loading, empty and error
 * states, the subtitle and the alert.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface CreateShowSelectNewHouseView : MvpView {
  fun showData(data: List<Any>)
  fun showLoader()
  fun showEmptyStub()
  fun showError(error: Throwable)
  fun setTopBarSubtitle(subtitle: String)
  fun fillAlert(ui: AlertUi)
}
