/*
 * Presenter for the filtered contacts list, giving the base list presenter its data source,
 * subtitle count and click navigation. At construction it sets up the base presenter and shows how
 * many contacts match the current filter. It also restarts the paginator when the shared contacts
 * holder signals a refresh.
 */
package com.mirarel.features.phonebook.filtercontactslist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.BaseContact
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.space.filter.ContactFilterHolder
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.features.phonebook.ContactsHolder
import com.mirarel.features.phonebook.contactslist.ContactsListPresenter
import com.mirarel.navigation.Screens
import io.reactivex.Single

class FilterContactsListPresenter(
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
    private val contactFilterHolder: ContactFilterHolder,
    private val contactFilterInteractor: ContactFilterInteractor,
    private val contactsHolder: ContactsHolder,
    private val stubFacade: StubFacade
) : ContactsListPresenter(
    fragmentRouter,
    schedulers,
    contactFilterInteractor,
    contactFilterHolder,
    stubFacade
) {

    init {
        initPresenter()

        contactFilterInteractor
            .getCount(contactFilterHolder.get())
            .onErrorReturn { 0 }
            .bindSubscriptionAsync(viewState::showSubtitle)

        contactsHolder
            .needRefresh
            .skip(1)
            .bindSubscriptionAsync { paginator.restart() }
    }

    override fun getContacts(page: Int): Single<List<BaseContact>> {
        // The filter is read on each page request, so a changed filter takes effect from the next
        // page. Page size is fixed at 50; for example, page 3 is requested as create(3, 50).
        return contactFilterInteractor.getContacts(contactFilterHolder.get(), PaginationParams.create(page, 50))
    }

    override fun onSpecialistContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACTS_LIST_OPEN_SPECIALIST)
        fragmentRouter.forward(Screens.SpecialistScreen(id))
    }

    override fun onAgentContactClick(id: Long) {
        AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACTS_LIST_OPEN_AGENT)
        fragmentRouter.forward(Screens.AgentScreen(id))
    }
}
