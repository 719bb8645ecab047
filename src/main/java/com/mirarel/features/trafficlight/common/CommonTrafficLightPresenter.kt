/*
 * Shows a paged list of traffic-light previews, filtered by period, type, category, manager and
 * realtor. All filter state lives in one BehaviorRelay. Each accepted filter restarts the
 * PaginatorV2, which calls requestPage, and requestPage reads the relay's latest value to build
 * its request. Click handlers either change one field of the current filter, or open a picker and
 * register a ResultBroadcasters listener that writes the picked value back into the relay. Those
 * listeners are removed in onDestroy.
 */
package com.mirarel.features.trafficlight.common

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.ShortContact
import com.core.models.data.specialist.toShort
import com.core.models.data.trafficlight.TrafficLightFilter
import com.core.models.data.trafficlight.TrafficLightType
import com.core.models.mnemonics.trafficlight.TrafficLightCategory
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.drumdatepicker.DrumDatePickerScreen
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.specialist.SpecialistInteractor
import com.quararo.trafficlight.TrafficLightInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.trafficlight.TrafficLightEvent
import com.mirarel.features.trafficlight.TrafficLightPreviewUI
import com.mirarel.features.trafficlight.delegate.TrafficLightDelegate
import com.mirarel.features.trafficlight.toPreviewUi
import com.mirarel.navigation.Screens
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

class CommonTrafficLightPresenter(
        private val profileInteractor: ProfileInteractorRies,
        private val specialistInteractor: SpecialistInteractor,
        private val trafficLightInteractor: TrafficLightInteractor,
        private val resource: ResourceManager,
        private val fragmentRouter: FragmentRouter,
        private val dialogRouter: DialogRouter,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<CommonTrafficLightView>(), TrafficLightDelegate.Listener {

    /**
     * Holds the current filter. init pushes a value before any handler runs, so later reads of
     * value find a filter.
     */
    private val filterRelay = BehaviorRelay.create<TrafficLightFilter>()
    /**
     * Pages are fetched through requestPage. The anonymous controller turns the paginator's
     * empty-list and page-loading states into view calls.
     */
    private val paginator = PaginatorV2<TrafficLightPreviewUI>(
            requestFactory = this::requestPage,
            viewController = object : PaginatorV2.EmptyViewController<TrafficLightPreviewUI> {
                override fun showEmptyProgress() {
                    viewState.showLoader()
                }

                override fun showData(data: List<TrafficLightPreviewUI>) {
                    viewState.showTrafficLight(data)
                }

                override fun showEmptyError(error: Throwable) {
                    viewState.showError()
                }

                override fun showEmptyView() {
                    viewState.showEmpty()
                }

                override fun showPageLoadingProgress() {
                    // The new-page analytics event is sent together with the page loader, not with
                    // the empty-state loader.
                    AnalyticsInteractor.sendEvent(TrafficLightEvent.COMMON_TRAFFIC_LIGHT_LOAD_NEW_PAGE)
                    viewState.showPageLoader()
                }

                override fun hidePageLoadingProgress() {
                    viewState.hidePageLoader()
                }
            }
    )

    init {
        // Every filter emission, including the default pushed below, restarts paging and refreshes
        // the filter display. So any handler that accepts a new filter reloads the list.
        bindSubscriptionAsync(filterRelay.map { it.toUI(resource) }) {
            paginator.restart()
            viewState.showFilter(it)
        }
        // The default period is one month before now. Calendar.add clamps the day, so 31 March
        // becomes the last day of February.
        val previousMonthCalendar = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
        }
        val defaultFilterValue = TrafficLightFilter(
                period = previousMonthCalendar.time
        )
        // The default manager is the user when the cached profile is a manager, otherwise the
        // profile's own manager, otherwise none.
        val profile = profileInteractor.getFromCache()
        val defaultManagerValue = profile.takeIf { it.isManager }?.let {
            it.id to it.name
        } ?: profile.manager?.let {
            it.id to it.fio
        }
        if (defaultManagerValue != null) {
            filterRelay.accept(
                    defaultFilterValue.copy(
                            manager = ShortContact(
                                    id = defaultManagerValue.first,
                                    fio = defaultManagerValue.second
                            )
                    )
            )
        } else {
            filterRelay.accept(defaultFilterValue)
        }
    }

    /**
     * Uses the filter as it is when the page is requested. Offsets are page-based: page 3 with a
     * page size of 100 gives limit 100 and offset 200. Items are fetched and mapped on the io
     * scheduler and delivered on main.
     */
    private fun requestPage(page: Int): Single<List<TrafficLightPreviewUI>> {
        val filter = filterRelay.value
        val limit = TRAFFIC_LIGHT_PAGE_SIZE
        val offset = (page - 1) * TRAFFIC_LIGHT_PAGE_SIZE
        return trafficLightInteractor.getAllTrafficLight(filter, limit, offset)
                .map { it.map { item -> item.toPreviewUi(true) } }
                .unsubscribeOn(schedulers.io())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the manager, realtor and period picker callbacks so a result arriving after destruction
        // does not reach this presenter.
        ResultBroadcasters.removeResultListener(12222)
        ResultBroadcasters.removeResultListener(12221)
        ResultBroadcasters.removeResultListener(6989)
    }

    override fun onItemClick(item: TrafficLightPreviewUI) {
        fragmentRouter.forward(Screens.SpecialistScreen(item.userId))
    }

    fun onPeriodClick() {
        // The listener is registered before the dialog opens. The picked Date replaces only the
        // period, which restarts paging through the init subscription.
        ResultBroadcasters.setResultListener(6989) {
            AnalyticsInteractor.sendEvent(TrafficLightEvent.COMMON_TRAFFIC_LIGHT_CHANGE_DATE)
            val newPeriod = it as Date
            filterRelay.accept(
                    filterRelay.value.copy(
                            period = newPeriod
                    )
            )
        }
        val currentDate = filterRelay.value.period
        val dialogTitle = resource.getString(R.string.traffic_light_date_select)
        dialogRouter.forward(
                DrumDatePickerScreen(
                        date = currentDate,
                        maxDate = Date(),
                        title = dialogTitle,
                        isShowDay = false
                )
        )
    }

    fun onTypeClick() {
        viewState.showTypeDialog(
                selected = filterRelay.value.type,
                isManager = profileInteractor.getFromCache().isManager
        )
    }

    fun onTypeSelected(type: TrafficLightType) {
        AnalyticsInteractor.sendEvent(TrafficLightEvent.COMMON_TRAFFIC_LIGHT_CHANGE_TYPE)
        // Changing the type also resets the category to DEPARTMENT_BUY, so a category picked under
        // the old type is not kept. The category dialog is built from the type.
        filterRelay.accept(
                filterRelay.value.copy(
                        type = type,
                        category = TrafficLightCategory.DEPARTMENT_BUY
                )
        )
    }

    fun onCategoryClick() {
        viewState.showCategoryDialog(
                selected = filterRelay.value.category,
                type = filterRelay.value.type
        )
    }

    fun onCategorySelected(category: TrafficLightCategory) {
        AnalyticsInteractor.sendEvent(TrafficLightEvent.COMMON_TRAFFIC_LIGHT_CHANGE_CATEGORY)
        filterRelay.accept(
                filterRelay.value.copy(
                        category = category
                )
        )
    }

    fun onManagerClick() {
        fragmentRouter.forward(Screens.SelectManagerScreen)
        // The result is read as a Long id. Any other value is ignored after the analytics event is
        // sent. A Long id is resolved through SpecialistInteractor before the manager field is
        // replaced.
        ResultBroadcasters.setResultListener(12221) {
            AnalyticsInteractor.sendEvent(TrafficLightEvent.COMMON_TRAFFIC_LIGHT_CHANGE_MANAGER)
            val idValue = it as? Long
            if (idValue != null) {
                bindSubscriptionAsync(specialistInteractor.getById(idValue)) {
                    filterRelay.accept(
                            filterRelay.value.copy(
                                    manager = it.toShort()
                            )
                    )
                }
            }
        }
    }

    fun onRealtorClick() {
        // Passes the current manager's id to the realtor picker, or null when none is set. The
        // result is handled like the manager result but fills the realtor field.
        fragmentRouter.forward(Screens.SelectRealtorScreen(
                managerId = filterRelay.value.manager?.id
        ))
        ResultBroadcasters.setResultListener(12222) {
            AnalyticsInteractor.sendEvent(TrafficLightEvent.COMMON_TRAFFIC_LIGHT_CHANGE_REALTOR)
            val idValue = it as? Long
            if (idValue != null) {
                bindSubscriptionAsync(specialistInteractor.getById(idValue)) {
                    filterRelay.accept(
                            filterRelay.value.copy(
                                    realtor = it.toShort()
                            )
                    )
                }
            }
        }
    }

    fun onRetryClick() {
        paginator.restart()
    }

    // Loads the next page once the list is scrolled into the last half page of a full page set
    fun onBind(position: Int, itemsCount: Int) {
        // With a page size of 100, half a page is 50. For 200 loaded items, positions 151 to 199
        // trigger a load, and fewer than 100 items never trigger one.
        if (position > itemsCount - TRAFFIC_LIGHT_PAGE_SIZE / 2 && itemsCount >= TRAFFIC_LIGHT_PAGE_SIZE) {
            paginator.loadNewPage()
        }
    }

    fun onClearCategory() {
        // Clearing resets the category to DEPARTMENT_BUY rather than null, while manager and
        // realtor clear to null.
        filterRelay.accept(
                filterRelay.value.copy(
                        category = TrafficLightCategory.DEPARTMENT_BUY
                )
        )
    }

    fun onClearManager() {
        filterRelay.accept(
                filterRelay.value.copy(
                        manager = null
                )
        )
    }

    fun onClearRealtor() {
        filterRelay.accept(
                filterRelay.value.copy(
                        realtor = null
                )
        )
    }

    companion object {
        private const val TRAFFIC_LIGHT_PAGE_SIZE = 100
    }
}
