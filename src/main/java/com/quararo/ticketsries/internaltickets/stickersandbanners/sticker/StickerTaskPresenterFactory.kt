/*
 * Builds a StickerTaskPresenter for Toothpick by fetching every constructor argument from the
 * given scope, in the constructor's order. The three PrimitiveWrapper arguments share one class,
 * so each is looked up under its qualifier annotation's class name. Swapping the TaskId and
 * TicketId names would still compile and would hand the presenter the wrong id.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.navigation.TicketNavigator

import toothpick.Factory
import toothpick.Scope

class `StickerTaskPresenter$$Factory` : Factory<StickerTaskPresenter> {
    /**
     * With no scope and no singleton annotation reported, Toothpick treats the presenter as
     * unscoped and does not keep one shared instance.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * The presenter is created in whatever scope asks for it.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Generic type arguments are erased at runtime, so the wrapper casts go unchecked. A binding
     * with the wrong element type would fail only when the presenter reads its value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        StickerTaskPresenter(
            getInstance(PrimitiveWrapper::class.java, TaskId::class.java.name) as PrimitiveWrapper<Long>,
            getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            getInstance(PrimitiveWrapper::class.java, IsFromTicket::class.java.name) as PrimitiveWrapper<Boolean>,
            getInstance(StickersAndBannersInteractor::class.java),
            getInstance(ObjectInteractor::class.java),
            getInstance(CurrenciesInteractor::class.java),
            getInstance(OfficeSpaceInteractor::class.java),
            getInstance(ProfileInteractorRies::class.java),
            getInstance(SelectedDistrictsHolder::class.java),
            getInstance(TicketNavigator::class.java),
            getInstance(DialogRouter::class.java),
            getInstance(FragmentRouter::class.java),
            getInstance(ResourceManager::class.java),
            getInstance(StubFacade::class.java),
            getInstance(SchedulersProvider::class.java)
        )
    }
}
