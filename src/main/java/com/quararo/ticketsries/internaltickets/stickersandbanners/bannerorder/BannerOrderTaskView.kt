/*
 * Declares the callbacks a banner order presenter drives: subtitle, content list, loading and
 * error.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder

import com.arellomobile.mvp.MvpView

interface BannerOrderTaskView : MvpView {
    fun setTopBarSubtitle(status: String)

    fun showData(data: List<Any>)
    fun showLoader()
    fun showError(error: Throwable)
}
