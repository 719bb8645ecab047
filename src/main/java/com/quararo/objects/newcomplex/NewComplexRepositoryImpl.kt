/*
 * Concrete new-complex repository that passes its HTTP, resource and specialist dependencies to
 * BaseNewComplexRepositoryImpl. It also keeps its own reference to the ObjectBox box, which put
 * uses for storage.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.NewComplexEntity
import com.core.models.di.NewcomplexBox
import com.core.stuffs.resources.ResourceManager
import com.quararo.specialist.SpecialistRepository

import io.objectbox.Box

import network.Http

class NewComplexRepositoryImpl(
        http: Http,
        resourceManager: ResourceManager,
        specialistRepository: SpecialistRepository,
        @NewcomplexBox
        private val newComplexBox: Box<NewComplexEntity>
) : BaseNewComplexRepositoryImpl(http, resourceManager, newComplexBox, specialistRepository) {

    /**
     * An empty list never touches the box. Otherwise each item is converted with toDb() and
     * written with its own put call, not as one batch.
     */
    override fun put(newComplexes: List<NewComplex>) {
        newComplexes
            .takeIf { it.isNotEmpty() }
            ?.forEach { newComplexBox.put(it.toDb()) }
    }

}
