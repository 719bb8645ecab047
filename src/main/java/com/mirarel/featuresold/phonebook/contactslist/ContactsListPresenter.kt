/*
 * Loads contacts page by page, turns each page into preview items and drives the list view through
 * loading, error, empty and content states. A subclass supplies getContacts and calls
 * initPresenter, which links the favorites stream and the search query to the paginator and starts
 * the first load. Editing the query shows Loading and restarts paging, and a favorites change
 * refreshes it. Full-screen states go through render, while page-level progress and errors go
 * through their own view methods.
 */
package com.mirarel.featuresold.phonebook.contactslist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.BaseContact
import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.agency.Agency
import com.core.models.data.specialist.agent.Agent
import com.core.models.data.specialist.contact.BaseContactPreviewUI
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.featuresold.phonebook.search.SearchAdapter
import com.mirarel.featuresold.phonebook.toPreviewUI
import com.mirarel.featuresold.speciallist.toPreviewUi
import io.reactivex.Single
import java.util.concurrent.TimeUnit

abstract class ContactsListPresenter(
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
    private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
    private val contactFilterInteractor: ContactFilterInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<ContactsListView>(), PlaceholderView.Listener, SearchAdapter.Listener {

    /**
     * Subclasses read this when building page requests; the relay is created with a default, so it
     * has a value before any input.
     */
    protected val query: String
        get() = queryRelay.value

    protected val paginator: PaginatorV2<BaseContactPreviewUI> =
        PaginatorV2(
            requestFactory = { page ->
                val favorites = favoriteSpecialistInteractor.get()
                getContacts(page)
                    .map { list ->
                        list.mapNotNull { contact ->
                            when (contact) {
                                is Specialist ->
                                    contact.toPreviewUi(
                                        isFavorite = favorites.contains(contact.id)
                                    )
                                is Agency -> contact.toPreviewUI()
                                is Agent -> contact.toPreviewUI()
                                else -> null
                            }
                        }
                    }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
            },
            viewController = object : PaginatorV2.EmptyViewController<BaseContactPreviewUI> {
                override fun showEmptyProgress() = viewState.render(ContactsListState.Loading)
                override fun showEmptyError(error: Throwable) = viewState.render(ContactsListState.Error(error))
                override fun showEmptyView() = viewState.render(ContactsListState.EmptyData)
                override fun showData(data: List<BaseContactPreviewUI>) = viewState.render(ContactsListState.Content(data.mapItems()))

                override fun showPageLoadingProgress() = viewState.showPageLoadingProgress()
                override fun hidePageLoadingProgress() = viewState.hidePageLoadingProgress()
                override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError(error)
                override fun hidePageLoadingError() = viewState.hidePageLoadingError()
            }
        )

    private val queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(String.empty())

    abstract fun getContacts(page: Int): Single<List<BaseContact>>

    /**
     * Retrying from the error stub uses restart, the same call used for the first load and for
     * query changes.
     */
    override fun onStubErrorActionClick() = paginator.restart()

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onFilterClick() {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACTS_LIST_OPEN_FILTER)
        fragmentRouter.exit()
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    fun loadPage() {
        paginator.loadNewPage()
    }

    fun onQueryChanged(newQuery: String) {
        queryRelay.accept(newQuery)
    }

    /**
     * Calling this twice would register each subscription twice.
     */
    protected fun initPresenter() {
        favoriteSpecialistInteractor.observe()
            .bindSubscriptionAsync { paginator.refresh() }
        // skip(1) drops the value the relay replays on subscribe, which would otherwise repeat the
        // restart at the end of this method. The delay is not a debounce: quickly typing "a" then
        // "ab" renders Loading twice and restarts twice, each about 200 ms after its edit.
        queryRelay.skip(1)
            .doOnNext { viewState.render(ContactsListState.Loading) }
            .delay(200, TimeUnit.MILLISECONDS)
            .bindSubscriptionAsync { paginator.restart() }
        viewState.showCount(contactFilterInteractor.filledFilterFieldsCount())
        paginator.restart()
    }

    // Groups contacts by the first letter of the trimmed name, each group preceded by its letter header;
    // contacts with a blank name are left out.
    private fun List<BaseContactPreviewUI>.mapItems(): List<Any> {
        val result = mutableListOf<Any>()
        // Example: names "bob", " Alice", "anna" and "  " sort by trimmed name as "", "Alice",
        // "anna", "bob". The blank name has a null key and is filtered out, which leaves "A",
        // Alice, "a", anna, "b", bob, because sorting and grouping are case-sensitive and groupBy
        // keeps the sorted key order.
        sortedBy { it.name.trim() }.groupBy { it.name.trim().firstOrNull() }.filterKeys { it != null }.forEach { entry ->
            result.add(entry.key.toString())
            result.addAll(entry.value)
        }
        return result
    }
}
