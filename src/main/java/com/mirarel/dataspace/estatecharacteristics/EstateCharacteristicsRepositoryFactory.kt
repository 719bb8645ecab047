/*
 * Builds EstateCharacteristicsRepository for Toothpick by resolving its three named dependencies
 * from the scope it is given.
 */
package com.mirarel.dataspace.estatecharacteristics

import com.core.models.data.estate.description.DescriptionGenerationAttemptsEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `EstateCharacteristicsRepository$$Factory`: Factory<EstateCharacteristicsRepository> {
    /**
     * The box is looked up through the raw Box class, so the result must be cast to its element
     * type unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EstateCharacteristicsRepository {
        val targetScope = getTargetScope(scope)
        // Each name string is the fully qualified name of the matching parameter's qualifier
        // annotation, so renaming or moving that annotation means updating it here.
        return EstateCharacteristicsRepository(
            spaceHttp = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            attemptsBox = targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.AttemptGenerationDescriptionBox"
            ) as Box<DescriptionGenerationAttemptsEntity>,
            linguaMuseHost = targetScope.getInstance(String::class.java, "com.core.models.di.LinguaMuseHost")
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
