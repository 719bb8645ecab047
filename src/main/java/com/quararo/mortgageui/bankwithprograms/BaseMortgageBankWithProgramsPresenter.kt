/*
 * Loads one bank's mortgage programs and pushes loading, error or content states to the view. A
 * subclass calls loadBankPrograms, which fetches the current filter and then the listed programs
 * for that filter. It turns them into a Content state whose list starts with a header line,
 * followed by one UI item per program. Building the content also records the header color and logo
 * URL for subclasses. The call-request flag is kept, so the error placeholder's retry reloads with
 * the same value.
 */
package com.quararo.mortgageui.bankwithprograms

import com.core.models.data.mortgage.bankwithprogram.MortgageBankWithProgram
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import com.quararo.mortgageui.R

abstract class BaseMortgageBankWithProgramsPresenter(
    private val filterId: Long,
    private val programsIds: List<Long>,
    private val headerColor: String,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val mortgageProgramInteractor: MortgageProgramInteractor,
    private val resourceManager: ResourceManager,
    private val currencyInteractor: CurrencyInteractor,
    private val stubFacade: StubFacade,
    private val mortgageFilterInteractor: MortgageFilterInteractor
) : RxMvpPresenter<MortgageBankProgramsView>(),
    BankProgramDelegate.BankProgramsListener,
    PlaceholderView.Listener {

    /**
     * Set only while building content, so it stays null until the first successful load.
     */
    protected var headerLogoUrl: String? = null
        private set
    protected var realHeaderColor: String? = null
        private set
    /**
     * Last flag passed to loadBankPrograms; both Content and the retry reuse it.
     */
    private var requestAccess: Boolean = true


    protected fun loadBankPrograms(callRequestVisible: Boolean) {
        requestAccess = callRequestVisible

        // Loading is rendered before the request starts, so a retry also replaces an earlier Error
        // state.
        viewState.render(BankProgramsState.Loading)
        mortgageFilterInteractor.getCurrentFilter(filterId = filterId)
            .flatMap { filter ->
                mortgageProgramInteractor.getListFromNetwork(programsIds, filter)
                    .map { programs -> pairWithFilter(filter = filter, programs = programs) }
            }
            .map { buildContent(it) }
            .bindSubscriptionAsync(
                onSuccess = { viewState.render(it) },
                onError = { viewState.render(BankProgramsState.Error(it)) }
            )
    }

    private fun pairWithFilter(
        filter: MortgageFilter,
        programs: List<MortgageBankWithProgram>
    ) = programs to filter

    /**
     * The program list must not be empty: first() would throw, and the stream then renders an
     * Error state.
     */
    private fun buildContent(pair: Pair<List<MortgageBankWithProgram>, MortgageFilter>): BankProgramsState.Content {
        val (programs, filter) = pair
        // The bank's own color wins; the passed header color is used only when it is not empty
        realHeaderColor = (
            programs.first().logoColor
                ?: headerColor.takeIf { it.isNotEmpty() }
            )?.replace("#", String.empty())
        headerLogoUrl = programs.first().bankLogoRound
        return BankProgramsState.Content(
            programs = mutableListOf<Any>().apply {
                // Header item: for example, three programs give the bank title, a comma and the
                // plural string chosen for 3.
                add("${programs.first().bankTitle}, ${resourceManager.getQuantityString(R.plurals.plural_x_mortgage_programs, programs.size, programs.size)}")
                programs.forEach {
                    add(
                        it.toUi(
                            resourceManager,
                            currencyInteractor.getByCityId(filter.cityId)?.symbol
                        )
                    )
                }
            },
            bankName = programs.first().bankTitle ?: String.empty(),
            bankHeaderColor = realHeaderColor,
            bankImageRound = VeltarioImage.create(programs.first().bankLogoRound),
            callRequestVisible = requestAccess
        )
    }

    fun onNavigationItemClick() {
        fragmentRouter.exit()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        loadBankPrograms(requestAccess)
    }
}
