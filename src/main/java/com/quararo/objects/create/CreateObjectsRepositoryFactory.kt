/*
 * Builds CreateObjectsRepository for the Toothpick injector by pulling each constructor argument
 * from the given scope. The factory reports neither a singleton nor a scope annotation, and its
 * target scope is the scope passed in, so the instance is built wherever it is requested.
 */
package com.quararo.objects.create

import com.core.models.data.createobject.commercial.CreateObjectStateCommercialEntity
import com.core.models.data.createobject.cottage.CreateObjectStateCottagesEntity
import com.core.models.data.createobject.flat.CreateObjectStateFlatEntity
import com.core.models.data.createobject.garage.CreateObjectStateGarageEntity
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFieldsEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class `CreateObjectsRepository$$Factory` : Factory<CreateObjectsRepository> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Box is generic, so getInstance returns a raw Box, and each unchecked cast restores the
     * element type. The arguments follow the constructor's order, and each name string must equal
     * the qualifier's full class name for the binding to be found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateObjectsRepository {
        val targetScope = getTargetScope(scope)
        return CreateObjectsRepository(targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.CreateObjectStateFlatBox") as Box<CreateObjectStateFlatEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.CreateObjectStateCottagesBox") as Box<CreateObjectStateCottagesEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.CreateObjectStateGarageBox") as Box<CreateObjectStateGarageEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.CreateObjectStateCommercialBox") as Box<CreateObjectStateCommercialEntity>,
        targetScope.getInstance(Box::class.java, "com.core.models.di.CreateObjectRequiredFieldsBox") as Box<CreateObjectRequiredFieldsEntity>)
    }
}
