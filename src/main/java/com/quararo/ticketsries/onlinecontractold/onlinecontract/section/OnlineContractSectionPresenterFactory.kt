/*
 * Builds OnlineContractSectionPresenter for Toothpick. createInstance takes three PrimitiveWrapper
 * bindings from the given scope, told apart by the names of their qualifier annotation classes,
 * and five services looked up by type. It then passes all of them to the constructor in its
 * declared order.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.ticketsries.OnlineContractSectionKey
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor
import toothpick.Factory
import toothpick.Scope

internal class `OnlineContractSectionPresenter$$Factory` : Factory<OnlineContractSectionPresenter> {
    /**
     * Resolves dependencies in exactly the scope that is passed in.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): OnlineContractSectionPresenter {
        val targetScope = getTargetScope(scope)
        // All three wrapper lookups share the PrimitiveWrapper type and differ only by name, so
        // each qualifier's class name must match the name it was bound under.
        val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>
        val templateId = targetScope.getInstance(PrimitiveWrapper::class.java, OnlineContractTemplateId::class.java.name) as PrimitiveWrapper<Int>
        val sectionKey = targetScope.getInstance(PrimitiveWrapper::class.java, OnlineContractSectionKey::class.java.name) as PrimitiveWrapper<String>
        val onlineContractInteractor = targetScope.getInstance<OnlineContractInteractor>(OnlineContractInteractor::class.java)
        val loaderOverlayInteractor = targetScope.getInstance<LoaderOverlayInteractor>(LoaderOverlayInteractor::class.java)
        val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance<ResourceManager>(ResourceManager::class.java)
        val schedulers = targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        return OnlineContractSectionPresenter(ticketId, templateId, sectionKey, onlineContractInteractor, loaderOverlayInteractor, dialogRouter, resourceManager, schedulers)
    }

    /**
     * The factory declares neither a scope binding nor singleton caching for the presenter.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
