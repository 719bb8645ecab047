/*
 * A Toothpick factory that creates the base metro station repository from the metro station box
 * bound in the scope under the annotation's canonical name.
 */
package com.quararo.catalogs.metro

import com.core.models.data.metro.MetroStationEntity
import com.core.models.di.MetroStationBox

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `BaseMetroStationRepositoryImpl$$Factory`: Factory<BaseMetroStationRepositoryImpl> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): BaseMetroStationRepositoryImpl {
        val box = getTargetScope(scope)
            .getInstance(Box::class.java, MetroStationBox::class.java.canonicalName) as Box<MetroStationEntity>
        return BaseMetroStationRepositoryImpl(box)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
