/*
 * Builds StickingLayoutsPresenter for Toothpick by resolving every constructor argument from the
 * given scope, in the constructor's order. The four PrimitiveWrapper values share one class and
 * are told apart only by the qualifier annotation's class name used as the binding name. The
 * factory reports no scope annotation and no singleton-in-scope annotation, so the presenter is
 * not bound to a particular scope.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.DeclarationTypeId
import com.quararo.ticketsries.ProductionOptionId
import com.quararo.ticketsries.SelectedLayoutId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.StickingLayoutItemHolder
import toothpick.Factory
import toothpick.Scope

class `StickingLayoutsPresenter$$Factory` : Factory<StickingLayoutsPresenter> {
    override fun createInstance(scope: Scope): StickingLayoutsPresenter {
        val targetScope = getTargetScope(scope)
        return StickingLayoutsPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, SelectedLayoutId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, DeclarationTypeId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, ProductionOptionId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(StickersAndBannersInteractor::class.java),
            targetScope.getInstance(StickingLayoutItemHolder::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Dependencies are resolved in the very scope the caller passes, not in a parent or child
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
