/*
 * Drives the ads screen's top bar, tab switching and settings sheet, and sends its decisions to
 * AdsView through the view state. Shared state lives in AdsSelectHolder: init subscribes to its
 * top-bar mode and ads count, activeTab(0) reads both again, and the select actions write a new
 * mode back. An "only inactive ads" flag comes from a result listener that init registers and
 * onDestroy removes. Together with the current tab and isMyObject, it decides whether the menu
 * shows and which items it offers.
 */
package com.mirarel.features.ads.generalads

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.ads.AdsMenuItem
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.di.IsMyObject
import com.mirarel.di.ObjectId
import com.mirarel.di.TicketId
import com.mirarel.navigation.Screens

@InjectViewState
class AdsPresenter(
    override val schedulers: SchedulersProvider,
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @ObjectId private val objectId: PrimitiveWrapper<Long>,
    @IsMyObject val isMyObject: PrimitiveWrapper<Boolean>,
    private val adsSelectHolder: AdsSelectHolder,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
) : RxMvpPresenter<AdsView>() {

    /**
     * Set by activeTab and read on every ads count emission; the menu can only be visible on tab
     * 0.
     */
    private var currentTab: Int = 0
    private var isOnlyInactiveAds: Boolean = false
    private var selectStatus: Boolean = false
    /**
     * The list last passed to showSettingsSheet. onMenuItemSelected indexes into it, so positions
     * refer to this filtered order.
     */
    private var menuItems: List<AdsMenuItem> = AdsMenuItem.values().toList()

    init {
        // 34111: result code carrying the "only inactive ads" flag
        ResultBroadcasters.setResultListener(34111) {
            // A non-Boolean result throws IllegalArgumentException. The flag updates no view by
            // itself and takes effect at the next count emission, tab 0 activation or menu click.
            require(it is Boolean)
            isOnlyInactiveAds = it
        }
        adsSelectHolder.observeAdsTopBarMode().bindSubscriptionAsync {
            val (isVisible, isSelect) = it
            viewState.configureActionType(isVisible, isSelect)
        }
        adsSelectHolder.observeAdsCount().bindSubscriptionAsync { isAds ->
            val isVisible = if (currentTab == 0) {
                if (!isMyObject.value && !isOnlyInactiveAds || isMyObject.value) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
            viewState.configureMenu(isVisible = isVisible, withSelection = isAds != 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // removing the inactive ads result listener, if destroyed
        ResultBroadcasters.removeResultListener(34111)
    }

    fun activeTab(tabIndex: Int) {
        when (tabIndex) {
            0 -> {
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_MY)
                currentTab = 0
                val (configureActionType, selectStatus) = adsSelectHolder.getAdsTopBarMode()
                viewState.configureActionType(
                    isVisible = configureActionType,
                    isSelect = selectStatus
                )
                val isVisible = if (!isMyObject.value && !isOnlyInactiveAds || isMyObject.value) {
                    true
                } else {
                    false
                }
                val selection =
                    if (adsSelectHolder.adsCount == 0) {
                        false
                    } else {
                        true
                    }
                viewState.configureMenu(isVisible = isVisible, withSelection = selection)
            }
            1 -> {
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_RIELTORS)
                currentTab = 1
                // withSelection falls back to its default of true.
                viewState.configureMenu(false)
            }
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onMenuClick(withSelection: Boolean) {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_OPEN_ACTIONS)
        var withSelect = withSelection

        // Selection is never offered while only inactive ads are shown.
        if (isOnlyInactiveAds) withSelect = false
        // Example: for a foreign object with withSelection true and the flag off, SELECT is kept
        // and FORBIDDEN_PLATFORMS is dropped.
        menuItems = AdsMenuItem.values()
            .filter { if (!withSelect) it != AdsMenuItem.SELECT else true }
            .filter { if (!isMyObject.value) it != AdsMenuItem.FORBIDDEN_PLATFORMS else true }
            .toList()

        viewState.showSettingsSheet(menuItems)
    }

    fun onMenuItemSelected(position: Int) {
        when (menuItems[position]) {
            AdsMenuItem.SELECT -> onSelectClick()
            AdsMenuItem.FORBIDDEN_PLATFORMS -> onForbiddenPlatformsClick()
        }
    }

    fun onUnselectClick() {
        // The holder emits the new pair, and the init subscription forwards it to
        // configureActionType.
        selectStatus = !selectStatus
        adsSelectHolder.setAdsTopBarMode(true, false)
    }

    private fun onSelectClick() {
        AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_ACTIONS_SELECT)
        selectStatus = !selectStatus
        adsSelectHolder.setAdsTopBarMode(true, true)
    }

    private fun onForbiddenPlatformsClick() {
        dialogRouter.forward(Screens.ForbiddenPlatformsScreen(ticketId.value, objectId.value))
    }

    companion object
}
