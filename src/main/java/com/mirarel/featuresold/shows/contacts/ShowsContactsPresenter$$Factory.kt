/*
 * Builds a ShowsContactsPresenter for Toothpick by taking each constructor dependency from the
 * scope it is given and passing them in constructor order. The three PrimitiveWrapper values are
 * told apart only by their qualifier names. They are cast to Boolean or Long wrappers unchecked,
 * so each named binding must hold the matching type. The factory uses the scope passed in and
 * declares no scope or singleton annotation, so each call builds a new presenter.
 */
package com.mirarel.featuresold.shows.contacts

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `ShowsContactsPresenter$$Factory` : Factory<ShowsContactsPresenter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ShowsContactsPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The qualifier strings are the names these wrappers are looked up by, so they must match
        // the ShowFromBuyer, TicketId and EventId qualifiers on the presenter's constructor
        // parameters.
        val isFromBuyer =
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowFromBuyer")
                as PrimitiveWrapper<Boolean>
        val showId =
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId")
                as PrimitiveWrapper<Long>
        val eventId =
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.EventId")
                as PrimitiveWrapper<Long>
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val showsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        // Arguments must follow the constructor's order; showId and eventId are both
        // PrimitiveWrapper<Long>, so swapping them would still compile.
        return ShowsContactsPresenter(
            schedulers,
            isFromBuyer,
            showId,
            eventId,
            phoneNumberFormatter,
            fragmentRouter,
            specialistInteractor,
            ticketInteractor,
            resourceManager,
            cityInteractor,
            showsInteractor
        )
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
