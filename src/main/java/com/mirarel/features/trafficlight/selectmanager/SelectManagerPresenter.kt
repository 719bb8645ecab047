/*
 * Lists contacts for choosing a manager and sends back the id of the specialist that is tapped.
 * Pages come from the contact filter interactor, filtered by the current application city and the
 * search query. Taps on agency and agent contacts do nothing; a specialist tap broadcasts the id
 * and then leaves the screen.
 */
package com.mirarel.features.trafficlight.selectmanager

import com.core.models.data.specialist.BaseContact
import com.core.models.data.specialist.SpecialistFilter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.applicationcity.ApplicationCityInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.featuresold.phonebook.contactslist.ContactsListPresenter

import io.reactivex.Single

class SelectManagerPresenter(
        private val fragmentRouter: FragmentRouter,
        override val schedulers: SchedulersProvider,
        private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
        private val contactFilterInteractor: ContactFilterInteractor,
        private val applicationCityInteractor: ApplicationCityInteractor,
        private val stubFacade: StubFacade
) :
        ContactsListPresenter(fragmentRouter, schedulers, favoriteSpecialistInteractor, contactFilterInteractor, stubFacade) {

    init {
        // Runs the superclass setup once all constructor properties, including this class's
        // interactors, have been set.
        initPresenter()
    }

    // Pages of 200 contacts, page numbers start at 1
    override fun getContacts(page: Int): Single<List<BaseContact>> {
        // The offset is derived from the page number: page 1 gives offset 0, and page 3 gives (3 -
        // 1) * 200 = 400. Page 0 would give -200.
        return contactFilterInteractor.getContacts(SpecialistFilter(
                city = applicationCityInteractor.get(),
                codeOrFio = query
        ), PaginationParams(
                200,
                (page - 1) * 200
        ))
    }

    /**
     * Left empty, so tapping an agency contact does nothing on this screen.
     */
    override fun onAgencyContactClick(id: Long) {}

    override fun onAgentContactClick(id: Long) {}

    // Hands the chosen manager id back to the listener of request code 12221
    override fun onSpecialistContactClick(id: Long) {
        // The result is sent before exit, so the listener gets the id while the router is still on
        // this screen.
        ResultBroadcasters.sendResult(12221, id)
        fragmentRouter.exit()
    }
}
