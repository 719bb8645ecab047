/*
 * Declares what the ads list screen must do. Through it the presenter pushes alerts, list data,
 * the loader, errors and the empty state. It also sends filter text, selection mode, and one-off
 * sheets, tips and snackbars.
 */
package com.mirarel.featuresold.ads.adslist

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.ads.AdsStatus
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.uikit.alert.AlertUi

interface AdsListView : MvpView {

    fun fillAlert(ui: AlertUi)

    /**
     * A one-off tip: it is delivered once and is not repeated when a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectAdvertsTip()

    fun showData(data: AdsDataUi)

    fun showError(error: Throwable)

    fun showLoader()

    fun showEmptyView(isAddAvailable: Boolean, selectedStatus: AdsStatus)

    /**
     * Only the most recent filter label is kept for a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFilter(@StringRes textRes: Int)

    /**
     * Показать список действий с объявлениями
     */
    fun showActionsSheet(items: List<ActionAdItem>)

    /**
     * Показать список статусов объявлений
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStatusSelectSheet(selectedStatus: AdsStatus)

    /**
     * Показать диалог размещения объявления
     */
    fun showAdsSubmitSheet()

    /**
     * showSelectAds and hideSelectAds form a pair, and a view that attaches later ends up in the
     * state of whichever was called last.
     */
    fun showSelectAds()

    fun hideSelectAds()

    fun setSelectedAdsText(text: String)

    /**
     * Показать уведомление
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(@StringRes textRes: Int)
}
