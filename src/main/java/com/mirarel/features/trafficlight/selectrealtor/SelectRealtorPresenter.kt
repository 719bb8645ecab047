/*
 * Specialises the shared contact-list presenter to list agents in the app's current city,
 * optionally limited to one manager, and hands the picked contact's id back to whoever is
 * listening. The search query and the page number come from the base class. getContacts turns them
 * into a filter and a page window, and a specialist click broadcasts the id and closes the screen.
 */
package com.mirarel.features.trafficlight.selectrealtor

import com.core.models.data.specialist.BaseContact
import com.core.models.data.specialist.SpecialistFilter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.applicationcity.ApplicationCityInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.di.ManagerId
import com.mirarel.featuresold.phonebook.contactslist.ContactsListPresenter
import io.reactivex.Single

class SelectRealtorPresenter constructor(
        @ManagerId managerId: PrimitiveWrapper<Long>,
        private val fragmentRouter: FragmentRouter,
        override val schedulers: SchedulersProvider,
        private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
        private val contactFilterInteractor: ContactFilterInteractor,
        private val applicationCityInteractor: ApplicationCityInteractor,
        private val stubFacade: StubFacade
) : ContactsListPresenter(fragmentRouter, schedulers, favoriteSpecialistInteractor, contactFilterInteractor, stubFacade) {

    // Non-positive ids mean "no manager"
    private val managerId: Long? = if (managerId.value > 0) managerId.value else null

    init {
        // This block sits after the managerId property, so that value is already set if
        // initPresenter calls back into getContacts.
        initPresenter()
    }

    /**
     * Page numbers start at 1 and each window holds 200 contacts, so page 1 asks for offset 0 and
     * page 3 for offset 400. A null managerId leaves the manager filter unset.
     */
    override fun getContacts(page: Int): Single<List<BaseContact>> =
            contactFilterInteractor.getContacts(
                    SpecialistFilter(
                            type = "agent",
                            city = applicationCityInteractor.get(),
                            managerCode = managerId,
                            codeOrFio = query
                    ),
                    PaginationParams(200, (page - 1) * 200)
            )

    override fun onSpecialistContactClick(id: Long) {
        // The id is sent under result code 12222 for a listener waiting on that code, and the
        // broadcast happens before the router leaves this screen.
        ResultBroadcasters.sendResult(12222, id)
        fragmentRouter.exit()
    }

    /**
     * Agent and agency clicks are ignored here; only specialist clicks produce a result.
     */
    override fun onAgentContactClick(id: Long) {}

    override fun onAgencyContactClick(id: Long) {}
}
