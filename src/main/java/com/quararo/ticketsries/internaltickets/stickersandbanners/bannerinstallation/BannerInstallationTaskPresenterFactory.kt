/*
 * Creates BannerInstallationTaskPresenter for Toothpick by resolving each constructor dependency
 * from the given scope. The three PrimitiveWrapper values are looked up by qualifier name strings,
 * and the remaining dependencies are looked up by class alone. The factory reports no scope
 * annotation and no singleton binding, and it uses the passed scope unchanged, so every call
 * builds a new presenter.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `BannerInstallationTaskPresenter$$Factory` : Factory<BannerInstallationTaskPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): BannerInstallationTaskPresenter {
        val targetScope = getTargetScope(scope)
        // Both Long wrappers share one class and differ only by name. Each name must equal the
        // qualifier's fully qualified name, or the task and ticket ids would be mixed up. The
        // casts are unchecked because the generic type is erased at lookup.
        val taskId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TaskId") as PrimitiveWrapper<Long>
        val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val isFromTicket = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsFromTicket") as PrimitiveWrapper<Boolean>
        val bannersInteractor = targetScope.getInstance(StickersAndBannersInteractor::class.java)
        val objectInteractor = targetScope.getInstance(ObjectInteractor::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
        val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
        val ticketNavigator = targetScope.getInstance(TicketNavigator::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The arguments must follow the constructor's parameter order. Several of them share a
        // type, so a swap would not be caught by type checks.
        return BannerInstallationTaskPresenter(taskId, ticketId, isFromTicket, bannersInteractor, objectInteractor, ticketInteractor, applicationCityInteractor, currenciesInteractor, ticketNavigator, dialogRouter, fragmentRouter, resourceManager, stubFacade, schedulers)
    }

    /**
     * Returns false, so the instance is not tied to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns false, so no single instance is kept for reuse.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Dependencies are resolved from the scope the caller passes, unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
