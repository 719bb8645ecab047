/*
 * Commands the delineation creation screen accepts: loader, error placeholder, element list and
 * alert content.
 */
package com.mirarel.features.estate.layouts.delineationlayout

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

interface CreateDelineationLayoutView : MvpView {
	fun showLoader()
	fun showPlaceholder(uiData: PlaceholderUiData)
	fun showData(data: List<Any>)
	fun fillAlert(ui: AlertUi)
}
