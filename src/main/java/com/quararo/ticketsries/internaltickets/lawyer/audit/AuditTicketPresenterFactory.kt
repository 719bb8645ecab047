/*
 * Builds AuditTicketPresenter for Toothpick by pulling each constructor dependency out of the
 * scope it is given, with the two ticket ids looked up by name.
 */
package com.quararo.ticketsries.internaltickets.lawyer.audit

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import toothpick.Factory
import toothpick.Scope

internal class `AuditTicketPresenter$$Factory` : Factory<AuditTicketPresenter> {

    override fun getTargetScope(scope: Scope?): Scope? = scope

    /**
     * Neither a singleton nor a scope annotation is reported, so each request creates a new
     * presenter in the caller's scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope?): AuditTicketPresenter? {
        val reservedScope = getTargetScope(scope)

        // The names are the fully qualified annotation class names, matching the withName bindings
        // made in the fragment's module. A null scope fails here on the !! check.
        val lawyerTicketId = reservedScope!!.getInstance(PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.LawyerTicketId") as PrimitiveWrapper<Long>
        val auditTicketId = reservedScope.getInstance(PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.AuditTicketId") as PrimitiveWrapper<Long>

        val lawyerTicketInteractor = reservedScope.getInstance(LawyerTicketInteractor::class.java)
        val fragmentRouter = reservedScope.getInstance(FragmentRouter::class.java)
        val resourceManager = reservedScope.getInstance(ResourceManager::class.java)
        val schedulersProvider = reservedScope.getInstance(SchedulersProvider::class.java)

        // Arguments follow the constructor's parameter order.
        return AuditTicketPresenter(lawyerTicketId,
                auditTicketId,
                lawyerTicketInteractor,
                fragmentRouter,
                resourceManager,
                schedulersProvider)
    }
}
