/*
 * Declares the commands a presenter sends to the estate screen through the Moxy view-state layer,
 * which records them and replays them to a view that attaches later. The interface-level
 * AddToEndSingleStrategy makes each unannotated method persistent: only the latest call of each
 * kind is kept and replayed. Methods marked OneExecutionStateStrategy are one-off actions such as
 * dialogs, sharing, map opening and pickers; each runs once and is then dropped.
 */
package com.mirarel.features.estate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.depositInfo.DepositInfoUi
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.models.space.data.objects.ui.ObjectUi
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.uikit.alert.AlertUi

@StateStrategyType(AddToEndSingleStrategy::class)
interface EstateView : MvpView {

    fun showProgress()

    fun hideProgress()

    fun showError(error: Throwable)

    fun showEmptyView()

    fun fillAlert(ui: AlertUi)

    fun showEstate(estate: ObjectUi)

    fun renderStories(state: StoriesState)

    fun hideAnalytic()

    fun showFeedbackItemsByShows(items: List<FeedbackShowUi>)

    /**
     * Clipboard copying is one-shot, so a view that attaches again does not copy the text a second
     * time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)

    fun copyToClipboard(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialogCallAction(message: String, fullName: String, ticketId: Long, clientId: Long?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDeposit(depositInfo: DepositInfoUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMap(mapHelper: OpenMapHelper)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMapSelector(isRosReestrLink: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goToShare(sharingText: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSingleVideoPicker()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStoriesTip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun disableScrollListener()
}
