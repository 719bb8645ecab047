/*
 * Lists the six display calls the presenter makes through its viewState: the found objects, the
 * confirm button state, the loader, an error and two stubs.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import com.arellomobile.mvp.MvpView
import com.quararo.ticketsries.data.remuneration.rentobject.RentObjectUi

interface ObjectSearchView : MvpView {

    fun showData(data: List<RentObjectUi>)

    fun setConfirmButtonDisabled(isDisable: Boolean)

    fun showLoader()

    fun showError(error: Throwable)

    fun showStartStub()

    fun showEmptyStub()
}
