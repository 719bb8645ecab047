/*
 * Toothpick factory that builds a new DefinitionObjectRepository on each call. Http is looked up
 * by its class. Each of the five boxes is looked up by the raw Box class plus the name of its
 * qualifier annotation, then cast to its entity type. Both annotation checks return false, so this
 * factory declares no scope or singleton.
 */
package com.quararo.objects.create.definitionobject

import com.core.models.data.createobject.flat.DefinitionObjectEntity
import com.core.models.data.district.DistrictEntity
import com.core.models.data.gpselector.GpSelectorEntity
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.wall.WallEntity
import com.core.models.di.DefinitionObjectBox
import com.core.models.di.DistrictBox
import com.core.models.di.GpSelectorBox
import com.core.models.di.SeriesSelectorBox
import com.core.models.di.WallsBox
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `DefinitionObjectRepository$$Factory` : Factory<DefinitionObjectRepository> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): DefinitionObjectRepository {
        // Arguments must follow the constructor order: http, then the gp selector, series, walls,
        // district and house boxes. The qualifier name alone decides which Box binding each slot
        // receives.
        return DefinitionObjectRepository(getTargetScope(scope).getInstance(Http::class.java),
        getTargetScope(scope).getInstance(Box::class.java,   GpSelectorBox::class.java.name) as Box<GpSelectorEntity>,
        getTargetScope(scope).getInstance(Box::class.java,   SeriesSelectorBox::class.java.name) as Box<SeriesSelectorEntity>,
        getTargetScope(scope).getInstance(Box::class.java,   WallsBox::class.java.name) as Box<WallEntity>,
        getTargetScope(scope).getInstance(Box::class.java,   DistrictBox::class.java.name) as Box<DistrictEntity>,
        getTargetScope(scope).getInstance(Box::class.java,   DefinitionObjectBox::class.java.name) as Box<DefinitionObjectEntity>)

    }
}
