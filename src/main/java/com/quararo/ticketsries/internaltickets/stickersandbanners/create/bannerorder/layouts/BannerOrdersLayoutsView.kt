/*
 * Screen contract used by the presenter: whole-list states (items, progress, error, empty) and
 * next-page states (loading progress and error, each with a matching hide call).
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement

interface BannerOrdersLayoutsView : MvpView {

    fun showItems(items: List<SquareBoxPhotoElement>)

    fun showProgress()

    fun showError(error: Throwable?)

    fun showErrorEmpty()

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showPageLoadingError(error: Throwable?)

    fun hidePageLoadingError()
}
