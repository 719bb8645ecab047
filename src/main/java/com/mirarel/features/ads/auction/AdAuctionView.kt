/*
 * Screen contract of the auction screen for Moxy; the strategy annotations decide which calls are
 * kept and replayed to a re-attached view.
 */
package com.mirarel.features.ads.auction

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.models.data.ads.premium.auction.AuctionUi
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface AdAuctionView : MvpView {

    /**
     * Sharing CONTENT_TAG, the latest of loader, error or content is the only one of the three
     * kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = CONTENT_TAG)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = CONTENT_TAG)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = CONTENT_TAG)
    fun showContent(auction: AuctionUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    /**
     * Dropped after it runs once, so a re-attached view does not open the picker again; maxDate
     * defaults to null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(itemDate: Date, minDate: Date?, maxDate: Date? = null)

    companion object {
        const val CONTENT_TAG = "CONTENT"
    }
}
