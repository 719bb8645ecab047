/*
 * Builds an ObjectCharacteristicsPresenter for Toothpick by resolving each constructor dependency
 * from the scope it is given. The ticket id is fetched as a named PrimitiveWrapper binding, and
 * everything else is fetched by type. getTargetScope hands back the same scope. Both annotation
 * checks report false, so Toothpick treats the presenter as neither scoped nor a singleton.
 */
package com.mirarel.features.shows.createagencyshow.objectcharacteristics

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.dorroro.address.business.AddressInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder
import toothpick.Factory
import toothpick.Scope

class `ObjectCharacteristicsPresenter$$Factory` : Factory<ObjectCharacteristicsPresenter> {
    override fun createInstance(scope: Scope): ObjectCharacteristicsPresenter {
        val targetScope = getTargetScope(scope)
        // The lookup is by name, so the binding must be registered under exactly this string; an
        // unnamed PrimitiveWrapper binding would not be found here.
        val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        val addressInteractor = targetScope.getInstance(AddressInteractor::class.java)
        val showsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        val similarObjectsHolder = targetScope.getInstance(SimilarObjectsHolder::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        // Arguments are positional, so their order must follow the presenter's constructor
        // parameters one for one.
        return ObjectCharacteristicsPresenter(ticketId, ticketInteractor, profileInteractor, addressInteractor, showsInteractor, similarObjectsHolder, stubFacade, dialogRouter, resourceManager, loaderOverlayInteractor, schedulersProvider)
    }

    /**
     * Returning the incoming scope means every dependency comes from the scope asking for the
     * presenter, not from a parent.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
