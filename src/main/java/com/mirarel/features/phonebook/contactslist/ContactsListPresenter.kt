/*
 * Drives a paged, searchable contacts list. The paginator calls requestPage, which asks the
 * subclass's getContacts for a page, keeps only User and AlienRealtor entries as previews, and
 * works on the io scheduler while delivering results on main. Each outcome reaches the view as a
 * ContactsListState, and Content items are grouped under letter headers by mapItems. Search text
 * enters through onQueryChanged but does nothing until initPresenter subscribes to the relay.
 * Accepted queries are written into the shared ContactFilterHolder as the fast filter before the
 * paginator restarts.
 */
package com.mirarel.features.phonebook.contactslist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.BaseContact
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.space.filter.ContactFilterHolder
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.phonebook.BaseContactPreviewUi
import com.veltario.models.data.phonebook.alienrealtor.AlienRealtor
import com.veltario.models.data.phonebook.user.User
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.features.phonebook.delegates.ContactListener
import io.reactivex.Single
import java.util.concurrent.TimeUnit

abstract class ContactsListPresenter(
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
    private val contactFilterInteractor: ContactFilterInteractor,
    private val contactFilterHolder: ContactFilterHolder,
    private val stubFacade: StubFacade
) : RxMvpPresenter<ContactsListView>(), PlaceholderView.Listener, ContactListener {

    companion object {
        /**
         * Except for the empty string, a query shorter than this never triggers a search: "ab" is
         * dropped, while "abc" and "" pass.
         */
        private const val SEARCH_LENGTH_THRESHOLD = 3
        /**
         * This is a plain delay, not a debounce, so each accepted query still updates the filter
         * and restarts paging.
         */
        private const val SEARCH_DELAY_MS = 200L
    }

    /**
     * Empty-state callbacks become whole-screen render states, while the page-level callbacks go
     * to the separate progress and error view commands.
     */
    protected val paginator: PaginatorV2<BaseContactPreviewUi> = PaginatorV2(
        requestFactory = this::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<BaseContactPreviewUi> {
            override fun showData(data: List<BaseContactPreviewUi>) = viewState.render(ContactsListState.Content(mapItems(data)))

            override fun showEmptyView() = viewState.render(ContactsListState.EmptyData)

            override fun showEmptyProgress() = viewState.render(ContactsListState.Loading)

            override fun showEmptyError(error: Throwable) = viewState.render(ContactsListState.Error(error))

            override fun showPageLoadingProgress() = viewState.showPageLoadingProgress()

            override fun hidePageLoadingProgress() = viewState.hidePageLoadingProgress()

            override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError(error)

            override fun hidePageLoadingError() = viewState.hidePageLoadingError()
        }
    )

    /**
     * A BehaviorRelay replays its current value to each new subscriber, which is why initPresenter
     * skips the first item.
     */
    private val queryRelay = BehaviorRelay.createDefault<String>(String.empty())

    /**
     * The analytics start and error events are chosen once from the current filter. The mapped
     * list is then passed through sendMetrics with those events.
     */
    internal fun requestPage(page: Int): Single<List<BaseContactPreviewUi>> {
        // VELTARIO lists report VELTARIO events; every other specialist type reports agency events.
        val analyticsOpenStart = if (contactFilterHolder.get().specialistType == SpecialistType.VELTARIO)
            PhoneBookAnalyticsEvent.PHONEBOOK_LIST_VELTARIO_OPEN_START
        else
            PhoneBookAnalyticsEvent.PHONEBOOK_LIST_AGENCY_OPEN_START
        val analyticsOpenError = if (contactFilterHolder.get().specialistType == SpecialistType.VELTARIO)
            PhoneBookAnalyticsEvent.PHONEBOOK_LIST_VELTARIO_OPEN_ERROR
        else
            PhoneBookAnalyticsEvent.PHONEBOOK_LIST_AGENCY_OPEN_ERROR

        // subscribeOn puts the upstream work on io, and observeOn delivers the list on main, where
        // the paginator calls into viewState.
        return getContacts(page)
            .map { baseContacts ->
                baseContacts.mapNotNull { baseContact ->
                    when (baseContact) {
                        is User -> baseContact.toPreviewUi()
                        is AlienRealtor -> baseContact.toPreviewUi()
                        else -> null
                    }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .sendMetrics(analyticsOpenStart, analyticsOpenError)
    }

    /**
     * The action on the error placeholder restarts the paginator; it does not request a single
     * page.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Opening the filter only logs an event and leaves this screen through the router, the same
     * exit that onBack uses.
     */
    fun onFilterClick() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACTS_LIST_OPEN_FILTER)
        fragmentRouter.exit()
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    /**
     * Delegates to the paginator, which calls requestPage with the page number it tracks.
     */
    fun loadPage() {
        paginator.loadNewPage()
    }

    /**
     * Only feeds the relay. Nothing reacts until initPresenter has subscribed.
     */
    fun onQueryChanged(newQuery: String) {
        queryRelay.accept(newQuery)
    }

    /**
     * Subclasses call this to start the screen. Calling it again would add a second search
     * subscription and a second restart.
     */
    protected fun initPresenter() {
        // skip(1) drops the replayed value. Loading is rendered at once for a query that passes
        // the filter, and the filter update comes only after the delay.
        queryRelay
            .skip(1)
            .filter { it.length >= SEARCH_LENGTH_THRESHOLD || it.isEmpty() }
            .doOnNext { viewState.render(ContactsListState.Loading) }
            .delay(SEARCH_DELAY_MS, TimeUnit.MILLISECONDS)
            .bindSubscriptionAsync { query ->
                // Short queries are ignored; an empty one resets the search
                if (query.length < SEARCH_LENGTH_THRESHOLD && query.isNotEmpty()) return@bindSubscriptionAsync
                // Copying keeps the other filter fields and replaces only the fast filter, so an
                // empty query clears it.
                val localFilter = contactFilterHolder.get().copy(fastFilter = query)
                // The filter is stored before the restart, so the next requestPage reads it
                // through contactFilterHolder.
                contactFilterHolder.newFilter(localFilter)
                paginator.restart()
            }
        // The count is sent only here; later searches do not refresh it.
        viewState.showCount(contactFilterInteractor.filledFilterFieldsCount())
        paginator.restart()
    }

    /**
     * Items other than User and AlienRealtor that this returns are discarded by requestPage.
     */
    abstract fun getContacts(page: Int): Single<List<BaseContact>>

    // Sorted contacts grouped under a header with their first letter
    private fun mapItems(list: List<BaseContactPreviewUi>): List<Any> {
        val result = mutableListOf<Any>()
        // Sorting first keeps both the groups and their members in order, because groupBy
        // preserves the order in which keys are first seen. Names that are blank after trimming
        // get a null key and are dropped. For example, "Bob", " anna", "Alex" become A:[Alex],
        // B:[Bob], a:[anna], because the comparison is case-sensitive.
        list.sortedBy { it.fullName.trim() }
            .groupBy { it.fullName.trim().firstOrNull() }
            .filterKeys { it != null }
            .forEach {
                // The header is the letter as a String, placed before its group, so the list mixes
                // String headers with BaseContactPreviewUi items.
                result.add(it.key.toString())
                result.addAll(it.value)
            }
        return result
    }
}
