/*
 * Loads one bank program of a mortgage ticket and shows it along with the ticket's specialist.
 * Loading starts at construction: the ticket for taskId is fetched, and the program at
 * bankProgramIndex is picked from the flattened programs of all credit params. The specialist and
 * program then go to the view state, or the error goes to showError. The placeholder's retry
 * action reruns the same load. The remaining handlers delegate to navigation, the stub facade, or
 * the clipboard and snackbar.
 */
package com.quararo.ticketsries.mortgageticket.bankprogram

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.BankProgramIndex
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.dataspace.ticket.internaltickets.toBankProgramPreviewUi
import com.quararo.ticketsries.navigation.TicketNavigator
import javax.inject.Inject

@InjectViewState
class MortgageBankProgramPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @TaskId private val taskId: PrimitiveWrapper<Long>,
    @BankProgramIndex private val bankProgramIndex: PrimitiveWrapper<Int>,
    private val mortgageTicketInteractor: MortgageTicketInteractor,
    private val ticketNavigator: TicketNavigator,
    private val resources: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<MortgageBankProgramView>(), PlaceholderView.Listener {

    /**
     * Loading begins as soon as the presenter is constructed, without waiting for a view to
     * attach.
     */
    init {
        initBankProgram()
    }

    /**
     * Retry from the error placeholder repeats the whole fetch, including the step that calls
     * showLoader.
     */
    override fun onStubErrorActionClick() = initBankProgram()
    override fun onStubActionClick() = stubFacade.onActionClick()

    fun onBackClick() = fragmentRouter.exit()
    fun onSpecialistClick(id: Long, name: String) = ticketNavigator.forwardToSpecialistScreen(id, name)

    /**
     * The snackbar shows a fixed "copied" message and does not include the copied text.
     */
    fun copyText(text: String) {
        viewState.copyToClipboard(text)
        snackBarInteractor.showSnackbarV2(SnackbarData(null, R.string.shared_text_copied))
    }

    private fun initBankProgram() {
        // Example: credit params holding 2 and 3 programs produce a flattened list of 5. Index 3
        // picks the second program of the second credit param. Index 5 or a negative index yields
        // null, which throws BankProgramNotFound inside map and so reaches showError.
        val single = mortgageTicketInteractor.getTicketByTaskId(taskId.value)
            .map { ticket ->
                val specialist = ticket.specialist?.toSpecialistSpacePreviewUi()
                // Bank programs of all credit params form one list addressed by the index
                val bankProgram = ticket.creditParamsList.flatMapTo(mutableListOf()) { it.bankProgramsList }
                    .getOrNull(bankProgramIndex.value)
                    ?.toBankProgramPreviewUi(resources) ?: throw BankProgramNotFound()
                // A missing specialist stays null and is passed on; only a missing program fails
                // the load.
                specialist to bankProgram
            }

        viewState.run {
            // Passes the source, a success handler, viewState::showError and a lambda that calls
            // showLoader. bindSubscriptionAsync decides when each of them runs.
            bindSubscriptionAsync(
                single,
                { viewState.run {
                    setSpecialist(it.first)
                    showContent(it.second)
                } },
                viewState::showError,
                { viewState.showLoader() }
            )
        }
    }

    /**
     * The class is private, so it can only be thrown here. It reaches the view only as the
     * Throwable given to showError.
     */
    private class BankProgramNotFound : RuntimeException()
}
