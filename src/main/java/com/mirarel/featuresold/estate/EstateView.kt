/*
 * Declares the calls made on the estate screen: progress, error and empty states, the estate
 * itself, analytics, stories, deposit and suspension info, and one-off actions such as sharing,
 * copying, calling and opening maps. EstateView$$State implements every method and records each
 * call as a command before forwarding it to the attached views.
 */
package com.mirarel.featuresold.estate

import com.arellomobile.mvp.MvpView
import com.core.models.data.analytics.AnalyticsUi
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.data.depositInfo.SuspendInfoUi
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.objectsui.statisticsgraph.StatisticView
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.estate.EstateUi

interface EstateView: MvpView {

    fun showProgress()

    fun hideProgress()

    fun showError(error: Throwable)

    fun showEmptyView()

    fun fillAlert(ui: AlertUi)

    fun showEstate(estate: EstateUi)

    fun hideAnalytic()

    fun showAnalytic(analytics: AnalyticsUi)

    fun showErrorLoadAnalytic(callback: StatisticView)

    fun renderStories(state: StoriesState)

    fun setKeysLocations(locations: List<ScreenElement>)

    fun showSingleVideoPicker()

    fun copyToClipboard(text: String)

    /**
     * fullName may be null and estateId is a Long; both reach the dialog unchanged through the
     * view state.
     */
    fun showDialogCallAction(message: String, fullName: String?, estateId: Long)

    fun showDeposit(depositInfo: DepositInfoUi)

    fun setSuspended(suspendInfo: SuspendInfoUi)

    fun showMapSelector(isRosReestrLink: Boolean)

    fun goToShare(sharingText: String)

    fun openMap(mapHelper: OpenMapHelper)

    fun showStoriesTip()

    fun disableScrollListener()
}
