/*
 * Drives the ads screen by forwarding holder changes to the view, tracking which of two tabs is
 * open, and turning clicks into analytics events, navigation and view commands. The init
 * subscriptions and the tab and click handlers both feed the same view methods.
 */
package com.mirarel.featuresold.ads.generalads

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.di.EstateObjectId
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.navigation.Screens.AdSettingsScreen

@InjectViewState
class AdsPresenter(
    override val schedulers: SchedulersProvider,
    @param:EstateObjectId private val objectId: PrimitiveWrapper<Long>,
    private val adsSelectHolder: AdsSelectHolder,
    private val fragmentRouter:FragmentRouter,
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<AdsView>() {

    /**
     * Index of the open tab. Only tab 0 shows the menu, and the count subscription reads this on
     * every emission.
     */
    private var currentTab = 0
    /**
     * Flipped by both select and unselect clicks, separately from the holder's mode.
     */
    private var selectStatus = false


    init {
        bindSubscriptionAsync(
            adsSelectHolder.observeAdsTopBarMode(),
            onNext = viewState::configureActionType
        )

        // Example: on tab 0 with count 3, the menu is shown with selection, and with count 0 it is
        // shown without. On tab 1 it is hidden.
        bindSubscriptionAsync(
            adsSelectHolder.observeAdsCount(),
            onNext = { count ->
                viewState.configureMenu(currentTab == 0, count != 0)
            }
        )
    }


    fun activeTab(tabIndex: Int) {
        when(tabIndex){
            0 -> {
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_MY)
                currentTab = 0
                // Re-sends the holder's current values, since switching tabs alone produces no new
                // emission.
                viewState.apply {
                    configureActionType(adsSelectHolder.adsTopBarMode)

                    configureMenu(currentTab == 0, (adsSelectHolder.adsCount != 0))
                }
            }
            1 -> {
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_RIELTORS)
                currentTab = 1
                // Hides the menu, and withSelection takes the interface default of true.
                viewState.configureMenu(false)
            }
        }
    }



    fun onBackClick() {
       fragmentRouter.exit()
    }

    fun onSelectClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_ACTIONS_SELECT)
        selectStatus = selectStatus.not()
        adsSelectHolder.adsTopBarMode = true
        viewState.configureActionType(selectStatus)
    }

    fun onUnselectClick() {
        selectStatus = selectStatus.not()
        adsSelectHolder.adsTopBarMode = false
        viewState.configureActionType(selectStatus)
    }


    fun onSettingsClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_ACTIONS_SETTINGS)
        dialogRouter.forward(AdSettingsScreen(objectId.value))
    }

    fun onMenuClick(withSelection:Boolean) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_ACTIONS)
        viewState.showSettingsSheet(withSelection)
    }

    companion object
}
