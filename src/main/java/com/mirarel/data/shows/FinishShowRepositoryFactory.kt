/*
 * Lets Toothpick build FinishShowRepository by taking Http and two qualified Box instances from
 * the given scope and passing them to the constructor in order.
 */
package com.mirarel.data.shows

import com.core.models.data.shows.ShowCloseCriteriaEntity
import com.core.models.data.shows.ShowCloseCriteriaTypeEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class name suffix
class `FinishShowRepository$$Factory` : Factory<FinishShowRepository> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): FinishShowRepository {

        val targetScope = getTargetScope(scope)

        val http = targetScope.getInstance(Http::class.java)

        // The name string must match the qualifier annotation's fully qualified name, or another
        // binding is resolved. The unchecked cast is needed because Box::class.java carries no
        // type argument.
        val criteriaTypeBox =
            targetScope.getInstance(Box::class.java, "com.core.models.di.ShowCloseCriteriaTypeBox") as Box<ShowCloseCriteriaTypeEntity>

        val criteriaBox =
            targetScope.getInstance(Box::class.java, "com.core.models.di.ShowCloseCriteriaBox") as Box<ShowCloseCriteriaEntity>

        return FinishShowRepository(http, criteriaTypeBox, criteriaBox)
    }

    /**
     * Dependencies are looked up in the scope passed in, not in a parent or child.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags report no scoping annotation on the class.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
