/*
 * Lists the calls the presenter sends through its view state: four screen states and a clipboard
 * copy.
 */
package com.veltario.objectsui.newcomplex.offers.list

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.newcomplex.offers.GpOffersUi

interface OffersListView : MvpView {

    fun showData(items: List<GpOffersUi>)

    fun showError(error: Throwable)

    fun showLoader()

    fun showEmptyView()

    fun copyToClipboard(text: String)
}
