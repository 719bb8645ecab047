/*
 * Builds OnlineContractRepository for Toothpick by fetching each of its six constructor arguments
 * from the given scope, in constructor order. The two Strings and the Box are looked up under the
 * fully qualified names of their qualifier annotations. Since both flags below return false, the
 * factory declares no scope or singleton binding.
 */
package com.quararo.ticketsries.onlinecontractold

import com.core.models.data.onlinecontract.OnlineContractTemplateEntity
import com.core.stuffs.resources.ResourceManager
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `OnlineContractRepository$$Factory` : Factory<OnlineContractRepository> {
    override fun createInstance(scope: Scope): OnlineContractRepository {
        return getTargetScope(scope).run {
            OnlineContractRepository(
                getInstance(String::class.java, "com.core.models.di.DevelopersBaseUrl"),
                getInstance(String::class.java, "com.core.models.di.ApiKey"),
                getInstance(Box::class.java, "com.core.models.di.OnlineContractTemplateBox") as Box<OnlineContractTemplateEntity>,
                getInstance(ResourceManager::class.java),
                getInstance(Gson::class.java),
                getInstance(Http::class.java)
            )
        }
    }

    /**
     * Dependencies are resolved in the scope passed in, not in a parent.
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
