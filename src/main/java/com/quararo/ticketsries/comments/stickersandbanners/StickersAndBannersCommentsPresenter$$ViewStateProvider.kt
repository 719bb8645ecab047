/*
 * Gives Moxy a new BaseTicketCommentsView$$State on each request, so the stickers-and-banners
 * presenter records view commands with the shared base view-state type.
 */
package com.quararo.ticketsries.comments.stickersandbanners

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.ticketsries.comments.base.`BaseTicketCommentsView$$State`

class `StickersAndBannersCommentsPresenter$$ViewStateProvider`: ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> = `BaseTicketCommentsView$$State`()
}
