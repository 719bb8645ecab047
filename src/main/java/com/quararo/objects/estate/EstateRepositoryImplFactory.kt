/*
 * Toothpick factory that builds EstateRepositoryImpl by fetching each constructor dependency from
 * the given scope. The three Box dependencies are looked up by the name of their qualifier
 * annotation. They are then cast to typed boxes because the lookup is keyed on the raw Box class.
 */
package com.quararo.objects.estate

import com.core.models.data.estate.EstateObjectEntity
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.builderselector.BuilderSelectorEntity
import com.core.models.di.BuilderSelectorBox
import com.core.models.di.EstateObjectEntityBox
import com.core.models.di.SeriesSelectorBox
import com.core.stuffs.resources.ResourceManager
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `EstateRepositoryImpl$$Factory` : Factory<EstateRepositoryImpl> {

    override fun createInstance(scope: Scope): EstateRepositoryImpl {
        // The target scope is the passed scope itself, so all dependencies resolve from it.
        val context = getTargetScope(scope)
        return EstateRepositoryImpl(
            context.getInstance(Http::class.java),
            context.getInstance(Box::class.java, EstateObjectEntityBox::class.java.name) as Box<EstateObjectEntity>,
            context.getInstance(Box::class.java, SeriesSelectorBox::class.java.name) as Box<SeriesSelectorEntity>,
            context.getInstance(Box::class.java, BuilderSelectorBox::class.java.name) as Box<BuilderSelectorEntity>,
            context.getInstance(ResourceManager::class.java),
            context.getInstance(ProfileRepository::class.java) as ProfileRepository<CommonProfile>,
            context.getInstance(Gson::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the factory declares no scope or singleton binding for the
     * instances it creates.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
