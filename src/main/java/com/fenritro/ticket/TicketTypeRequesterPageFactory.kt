package com.fenritro.ticket

import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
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
class `TicketTypeRequesterPage$$Factory` : Factory<TicketTypeRequesterPage> {

    override fun createInstance(scope: Scope): TicketTypeRequesterPage {
        val targetScope = getTargetScope(scope)
        return TicketTypeRequesterPage(
            targetScope.getInstance(ResourceManager::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
