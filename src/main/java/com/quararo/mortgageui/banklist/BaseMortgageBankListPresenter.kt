/*
 * Shows a paginated list of banks with mortgage programs for one stored filter, plus a summary of
 * how many programs and banks match it. A PaginatorV2 pulls pages through requestPage, which reads
 * the current filter and maps each bank to a preview item, and reports loading, empty and error
 * states back to the view through its controller. Refresh, retry and swipe each reload both the
 * list and the counts. onInit watches the filter so every emission redraws the filled-field badge,
 * the counts and the first page, and onDestroy releases the paginator and may delete the filter.
 */
package com.quararo.mortgageui.banklist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.mortgage.bank.MortgageBankPreviewUi
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.MortgageListInteractor
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.mortgageui.R
import com.quararo.mortgageui.analytic.MortgageAnalyticsEvents
import com.quararo.mortgageui.di.FromTicket
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageStatus
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import io.reactivex.Single
import timber.log.Timber
import java.text.NumberFormat

/**
 * onInit is protected and never called in this class, so a subclass must call it to start watching
 * the filter and loading the list; showBanksList is the hook for changing how loaded items reach
 * the view.
 */
abstract class BaseMortgageBankListPresenter(
    private val fragmentRouter: FragmentRouter,
    private val mortgageFilterInteractor: MortgageFilterInteractor,
    private val resourceManager: ResourceManager,
    private val mortgageListInteractor: MortgageListInteractor,
    private val mortgageBankInteractor: MortgageBankInteractor,
    private val currencyInteractor: CurrencyInteractor,
    @MortgageStatus private val fromObject: PrimitiveWrapper<Boolean>,
    @FromTicket private val fromTicket: PrimitiveWrapper<Boolean>,
    @MortgageFilterId private val filterId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val networkStatusReceiver: NetworkStatusReceiver,
    private val stubFacade: StubFacade,
    private val mortgageNavigator : MortgageNavigator

) : RxMvpPresenter<MortgageBankListView>(), BankDelegate.Listener, PlaceholderView.Listener {

    /**
     * The paginator keeps page state and calls requestPage with the page number it wants; the
     * controller only forwards its state changes to viewState.
     */
    private val paginator = PaginatorV2<MortgageBankPreviewUi>(
        this::requestPage,
        object : PaginatorV2.EmptyViewController<MortgageBankPreviewUi> {
            override fun showEmptyProgress() {
                viewState.showEmptyProgress()
            }

            // The empty view and the empty error also hide refresh progress, so the spinner from a
            // refresh that ended empty or failed does not stay on screen.
            override fun showEmptyView() {
                viewState.hideRefreshProgress()
                viewState.showEmptyView()
            }

            override fun showEmptyError(error: Throwable) {
                viewState.hideRefreshProgress()
                viewState.showEmptyError(error)
            }

            override fun showRefreshProgress() {
                viewState.showRefreshProgress()
            }

            override fun hideRefreshProgress() {
                viewState.hideRefreshProgress()
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }

            override fun showRefreshError(error: Throwable) {
                viewState.showRefreshError(error)
            }

            // The error is not passed on; the view shows its page error without the cause.
            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            override fun showData(data: List<MortgageBankPreviewUi>) {
                showBanksList(data)
            }

            // Clearing is done by showing an empty list rather than a separate hide call.
            override fun hideData() {
                viewState.showData(listOf())
            }


        })

    open fun showBanksList(data: List<MortgageBankPreviewUi>) {
        viewState.showData(data)
    }

    /**
     * Page size is fixed at 20. The currency is looked up from the filter's cityId once per bank
     * inside the map. Work runs on io with results on main, and errors are logged but still reach
     * the paginator.
     */
    fun requestPage(page: Int): Single<List<MortgageBankPreviewUi>> {
        return mortgageFilterInteractor.getCurrentFilter(filterId = filterId.value)
            .flatMap { filter ->
                mortgageBankInteractor.getBanksWithPrograms(
                    PaginationParams.create(
                        page, 20
                    ), filter
                ).map { banks ->
                    banks.map { bank ->
                        bank.toPreviewUi(
                            currencyInteractor.getByCityId(filter.cityId),
                            resourceManager
                        )
                    }
                }
            }
                .doOnError { Timber.e(it) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())

    }

    /**
     * Only the counts load here; the list first loads when onInit's subscription emits or a
     * refresh is triggered.
     */
    override fun onFirstViewAttach() {
        getProgramsCount()
    }

    /**
     * The filterId argument shadows the injected field, so the filter screen gets the id the
     * caller passes. When fromMortgageFilter is true the router just exits instead of opening
     * another filter screen.
     */
    fun onShowFilterClick(fromMortgageFilter: Boolean, filterId: Long) {
        if (fromMortgageFilter) {
            fragmentRouter.exit()
        } else {
            mortgageNavigator.forwardToMortgageFilter(
                BaseMortgageFilterFragment.Arguments(
                    fromObject.value,
                    fromTicket.value,
                    true,
                    filterId = filterId
                )
            )
        }
    }

    fun onNavigationItemClick() {
        fragmentRouter.exit()
    }

    /**
     * Bank and program counts are zipped into one pair, so the text appears only after both
     * arrive, and a failure in either is logged and shows nothing.
     */
    private fun getProgramsCount() {
        val single = mortgageFilterInteractor
            .getCurrentFilter(filterId = filterId.value).flatMap {
                mortgageFilterInteractor
                    .getBanksCount(it)
                    .zipWith(
                        mortgageFilterInteractor.getProgramsCount(it)
                    ) { banks, programs -> banks to programs }
                    .subscribeOn(schedulers.io())
            }

        single.bindSubscriptionAsync({ (banksCount, programsCount) ->
            if (!banksCount.isNullOrZero() || !programsCount.isNullOrZero()) {
                viewState.showProgramsCount(
                    "${resourceManager.getQuantityString(
                        R.plurals.plurald_count_x_programs,
                        programsCount,
                        NumberFormat.getInstance().format(programsCount)
                    )} ${resourceManager.getQuantityString(
                        R.plurals.plurald_in_x_banks,
                        banksCount,
                        NumberFormat.getInstance().format(banksCount)
                    )}"
                )
            }
        }, { Timber.e(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the paginator stops its page loading before the filter may be deleted below.
        paginator.release()
        // The filter with id 88 is kept when the screen is closed
        if (filterId.value != 88L) {
            // Removal runs on the io scheduler and errors are logged; any other filter id is
            // deleted here.
            mortgageListInteractor.removeMortgageFilterById(filterId.value)
                .subscribeOn(schedulers.io())
                .subscribe({}, { Timber.e(it) })
        }
    }

    override fun onMortgageClick(id: Long, programsIds: List<Long>, color: String?) {
        AnalyticsInteractor.sendEvent(MortgageAnalyticsEvents.BANKS_OPEN_PROGRAMS)
        // A null color is passed on as an empty string.
        mortgageNavigator.forwardToMortgageProgram(id, filterId.value, programsIds, color ?: "")
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    /**
     * Retry restarts the list from the first page and reloads the counts, since either may have
     * failed.
     */
    fun onRetryClick() {
        paginator.refresh()
        getProgramsCount()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    /**
     * Same reload as retry: first page plus counts.
     */
    fun onSwipeToRefresh() {
        paginator.refresh()
        getProgramsCount()

    }

    /**
     * Each filter emission is mapped to the filled-field count for the same filter id, so edits
     * made elsewhere update the badge, the counts and the list together.
     */
    protected fun onInit() {
        mortgageFilterInteractor.observeCurrentFilter(filterId.value).map {
            mortgageFilterInteractor
                .filledFilterFieldsCount(filterId.value)

        }.bindSubscriptionAsync({
            viewState.showFilledFieldsCount(it)
            getProgramsCount()
            paginator.refresh()
        })
    }
}
