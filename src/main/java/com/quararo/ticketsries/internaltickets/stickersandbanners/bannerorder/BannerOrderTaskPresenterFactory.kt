/*
 * Builds a BannerOrderTaskPresenter from a Toothpick scope by fetching its fourteen constructor
 * dependencies and passing them in constructor order. The three wrapped primitives are looked up
 * by qualifier name and cast to their value type, and the others are looked up by class alone. The
 * flags report no scope or singleton annotation, so each call yields a new presenter resolved from
 * the scope it was given.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `BannerOrderTaskPresenter$$Factory` : Factory<BannerOrderTaskPresenter> {

    override fun createInstance(scope: Scope?): BannerOrderTaskPresenter {
        // getTargetScope returns the given scope unchanged, so a null scope fails here with a
        // NullPointerException.
        val targetScope = getTargetScope(scope)!!
        // The name must equal the qualifier annotation's full name, or the lookup finds another
        // binding or none; the cast to PrimitiveWrapper<Long> is unchecked, so a wrong value type
        // only fails later when it is used.
        val param1 = (targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.TaskId"
        ) as com.core.stuffs.di.PrimitiveWrapper<Long>)
        val param2 = (targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.TicketId"
        ) as com.core.stuffs.di.PrimitiveWrapper<Long>)
        val param3 = (targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.IsFromTicket"
        ) as com.core.stuffs.di.PrimitiveWrapper<Boolean>)
        val param4 =
            targetScope.getInstance(StickersAndBannersInteractor::class.java)
        val param5 =
            targetScope.getInstance(ObjectInteractor::class.java)
        val param6 = targetScope.getInstance(TicketInteractor::class.java)
        val param7 = targetScope.getInstance(CurrencyInteractor::class.java)
        val param8 =
            targetScope.getInstance(ApplicationCityInteractor::class.java)
        val param9 =
            targetScope.getInstance(TicketNavigator::class.java)
        val param10 =
            targetScope.getInstance(DialogRouter::class.java)
        val param11 =
            targetScope.getInstance(FragmentRouter::class.java)
        val param12 =
            targetScope.getInstance(ResourceManager::class.java)
        val param13 =
            targetScope.getInstance(StubFacade::class.java)
        val param14 =
            targetScope.getInstance(SchedulersProvider::class.java)
        // Arguments follow the constructor's parameter order, so swapping param1 and param2 would
        // pass the ticket id as the task id without any compile error.
        return BannerOrderTaskPresenter(
            param1,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7,
            param8,
            param9,
            param10,
            param11,
            param12,
            param13,
            param14
        )
    }

    /**
     * Returning false here and in hasScopeAnnotation means no instance is cached for reuse.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }
}
