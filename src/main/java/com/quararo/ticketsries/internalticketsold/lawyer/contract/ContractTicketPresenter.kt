/*
 * Shows one contract from a lawyer ticket and reloads it on demand. Loading reads the cached
 * ticket, finds the contract by id and resolves the city's country code. On the main scheduler it
 * shows a date title and a loader, then on the io scheduler it fetches document names and
 * specialists and maps them to a UI model. That model is zipped with the count of loaded
 * documents, and any failure in the contract chain ends in the placeholder. The click handlers
 * only send analytics events and navigate.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.contract

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.ries.Contract
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.ContractTicketId
import com.quararo.ticketsries.LawyerTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.data.internal.lawyer.contract.toContractUi
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class ContractTicketPresenter(
    @LawyerTicketId private val lawyerTicketId: PrimitiveWrapper<Long>,
    @ContractTicketId private val contractTicketId: PrimitiveWrapper<Long>,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val stubFacade: StubFacade,
    private val cityInteractor: CityInteractor,
    private val ticketNavigator: TicketNavigator,
    private val fragmentRouter: FragmentRouter,
    private val resources: ResourceManager,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<ContractTicketView>(), PlaceholderView.Listener {

    /**
     * Loading starts as soon as the presenter is constructed, so no view event is needed to
     * trigger the first load.
     */
    init {
        loadData()
    }

    /**
     * A retry from the error placeholder reruns the whole chain, including the cache read and the
     * loaded-documents query.
     */
    override fun onStubErrorActionClick() = loadData()

    override fun onStubActionClick() = stubFacade.onActionClick()

    fun loadData() {
        val lawyerTicket = lawyerTicketInteractor.getByIdFromCache(lawyerTicketId.value)

        // Each later step needs both the contract and the country code, so they travel together as
        // a pair.
        val contractAndCountryCode = lawyerTicket
            .flatMap { ticket ->
                // A missing contract yields null here, which fails the Single
                Single.fromCallable<Contract> { ticket.contracts.firstOrNull { it.id == contractTicketId.value } }
                    .map { contract ->
                        contract to cityInteractor.getCountryCodeByCityId(ticket.cityId)
                    }
            }
            .observeOn(schedulers.main())
            .doOnSuccess { (contract, _) ->
                val date =
                    FastDateConverter(resources).convert(contract.dateCreated, DateFormatVariables.SIMPLE_DAY)
                // The title is set before documents and specialists are fetched, so the header is
                // visible while the loader shows.
                viewState.showTitle(resources.getString(R.string.lawyer_ticket_contract, date))
            }
            .doOnSuccess { viewState.showLoader() }
            .observeOn(schedulers.io())
            .flatMap { (contract, countryCode) ->
                val documents = loadDocuments(contract)

                // Exactly two ids are requested, with 0 used when specialistId is null. A contract
                // with no specialist and sender 42 asks for [0, 42].
                val specialists = specialistInteractor.getByIds(
                    listOf(
                        contract.specialistId ?: 0,
                        contract.ticketSenderId
                    )
                )

                // zipWith waits for both the document names and the specialists, and an error from
                // either fails the whole load.
                documents
                    .zipWith(specialists)
                    .map { (documents, specialists) ->
                        contract.toContractUi(
                            specialists = specialists,
                            phoneNumberFormatter = phoneNumberFormatter,
                            currentRegion = countryCode,
                            resourceManager = resources,
                            actualDocumentNames = documents
                        )
                    }
            }

        // An error here becomes an empty list, so the screen still shows the contract with a
        // document count of 0.
        val loadedDocuments = lawyerTicketInteractor.getLoadedDocuments(lawyerTicketId.value)
            .onErrorReturn { emptyList() }

        // Data is shown only when both sources succeed. An error from the contract chain is routed
        // to showPlaceholder.
        contractAndCountryCode
            .zipWith(loadedDocuments)
            .bindSubscriptionAsync(
                { (contract, loadedDocuments) ->
                    viewState.showData(contract)
                    viewState.showLoadDocument(loadedDocuments.size)
                },
                viewState::showPlaceholder
            )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onSpecialistClick(specialistId: Long, specialistName: String) {
        // Every specialist click sends the general event first and the contract-specific one
        // second.
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_OPEN_SPEC)
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_CONTRACT_OPEN_SPEC)
        ticketNavigator.forwardToSpecialistScreen(
            id = specialistId,
            name = specialistName
        )
    }

    fun onClickLoadDocuments() {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_OPEN_DOCS)
        dialogRouter.forward(TicketScreens.LawyerLoadDocumentsScreen())
    }

    /**
     * Returns display names in one of two ways, depending on whether the contract uses the old
     * document format.
     */
    private fun loadDocuments(contract: Contract): Single<List<String>> {

        return if (contract.isOldDocuments()) {
            // In the old format, names are taken from the fetched documents in the order returned.
            lawyerTicketInteractor.getDocumentsById(contract.documentsIds)
                .map { documents ->
                    documents.map {
                        it.name
                    }
                }
        } else {
            // Each advanced entry pairs a document id with extra strings. The output lists, per
            // entry, the fetched name (if found and non-null) followed by its strings. For
            // example, (5, ["a"]) and (7, ["b", "c"]) with doc 5 named "Lease" and doc 7 absent
            // give ["Lease", "a", "b", "c"].
            lawyerTicketInteractor.getDocumentsById(contract.advancedDocuments.map { it.first })
                .map { documents ->
                    contract.advancedDocuments.map { advancedDocument ->
                        mutableListOf<String>().apply {
                            val documentName = documents.firstOrNull { it.docId == advancedDocument.first }
                            if (documentName != null) {
                                documentName.name?.let { add(it) }
                            }
                            addAll(advancedDocument.second)
                        }
                    }.flatten()
                }
        }
    }
}
