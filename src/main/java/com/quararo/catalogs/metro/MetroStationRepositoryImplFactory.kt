/*
 * A Toothpick factory that builds the concrete metro station repository. It fetches the station
 * box from the scope by the annotation's canonical name and casts it without a type check, because
 * the generic type is erased.
 */
package com.quararo.catalogs.metro

import com.core.models.data.metro.MetroStationEntity
import com.core.models.di.MetroStationBox

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `MetroStationRepositoryImpl$$Factory`: Factory<MetroStationRepositoryImpl> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): MetroStationRepositoryImpl {
        val box = getTargetScope(scope).getInstance(Box::class.java, MetroStationBox::class.java.canonicalName) as Box<MetroStationEntity>
        return MetroStationRepositoryImpl(box)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
