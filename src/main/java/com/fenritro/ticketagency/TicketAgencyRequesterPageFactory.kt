package com.fenritro.ticketagency

import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `TicketAgencyRequesterPage$$Factory` : Factory<TicketAgencyRequesterPage> {

    override fun createInstance(scope: Scope): TicketAgencyRequesterPage {
        val targetScope = getTargetScope(scope)
        return TicketAgencyRequesterPage(
            targetScope.getInstance(TicketAgencyInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
