/*
 * Lists the contacts that match the filter held in ContactFilterHolder, building on the shared
 * ContactsListPresenter. It replaces the page source with a filtered query, shows the total match
 * count as a subtitle, and sends an analytics event before each move to a contact's screen.
 */
package com.mirarel.featuresold.phonebook.filtercontactslist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.BaseContact
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.analytic.PhoneBookAnalyticsEvent
import com.veltario.contacts.filter.ContactFilterHolder
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.featuresold.phonebook.contactslist.ContactsListPresenter
import com.mirarel.navigation.Screens
import io.reactivex.Single

class FilterContactsListPresenter(private val fragmentRouter: FragmentRouter,
								  override val schedulers: SchedulersProvider,
								  private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
								  private val contactFilterHolder: ContactFilterHolder,
								  private val contactFilterInteractor: ContactFilterInteractor,
								  private val stubFacade: StubFacade) : ContactsListPresenter(fragmentRouter, schedulers, favoriteSpecialistInteractor, contactFilterInteractor, stubFacade) {

	/**
	 * Runs after the base constructor, when contactFilterHolder and the other properties are
	 * already assigned. A failed count becomes 0, so the subtitle still shows instead of the error
	 * reaching the subscriber.
	 */
	init {
		initPresenter()
		bindSubscriptionAsync(
				contactFilterInteractor.getCount(contactFilterHolder.get()).onErrorReturn { 0 },
				viewState::showSubtitle
		)
	}

	/**
	 * Pages start at 1 and hold 200 items each: page 1 asks for offset 0 and page 3 for offset
	 * 400. The filter is read again on each call, so a changed filter takes effect from the next
	 * page.
	 */
	override fun getContacts(page: Int): Single<List<BaseContact>> {
		return contactFilterInteractor.getContacts(contactFilterHolder.get(), PaginationParams(200, (page - 1) * 200))
	}

	/**
	 * The event is sent first, then the router forwards to the screen for that id. The agent and
	 * agency handlers below keep the same order.
	 */
	override fun onSpecialistContactClick(id: Long) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACTS_LIST_OPEN_SPECIALIST)
		fragmentRouter.forward(Screens.SpecialistScreen(id))
	}

	override fun onAgentContactClick(id: Long) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACTS_LIST_OPEN_AGENT)
		fragmentRouter.forward(Screens.AgentScreen(id))
	}

	override fun onAgencyContactClick(id: Long) {
		AnalyticsInteractor.sendEvent(PhoneBookAnalyticsEvent.CONTACTS_LIST_OPEN_AGENCY)
		fragmentRouter.forward(Screens.AgencyScreen(id))
	}

}
