/*
 * Builds ShowsRepository for Toothpick by pulling the qualified box, Http and Gson from the scope
 * it is given.
 */
package com.mirarel.data.shows

import com.core.models.data.shows.ShowsEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by this class name.
class `ShowsRepository$$Factory` : Factory<ShowsRepository> {
    override fun createInstance(scope: Scope): ShowsRepository {
        val originalScope = getTargetScope(scope)
        // The box is looked up by the qualifier's name string and cast unchecked to the entity
        // type.
        return ShowsRepository(
            originalScope.getInstance(Box::class.java, "com.core.models.di.ShowsBuyBox") as Box<ShowsEntity>,
            originalScope.getInstance(Http::class.java),
            originalScope.getInstance(Gson::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so no singleton or scope rule is declared for this binding.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
