/*
 * Toothpick factory that builds a new BaseBuilderRepositoryImpl per call. It takes the Http and
 * the Box from the target scope by their qualifier names, SpaceHttp and DeveloperBox.
 */
package com.quararo.catalogs.space.builder

import com.core.models.data.common.SpaceHttp
import com.veltario.models.di.DeveloperBox

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

import com.veltario.models.data.newcomplex.builder.selector.DeveloperEntity

class `BaseBuilderRepositoryImpl$$Factory` : Factory<BaseBuilderRepositoryImpl> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Box is looked up by its raw class, because generic type arguments are erased at runtime. The
     * cast to Box<DeveloperEntity> is therefore unchecked and relies on the DeveloperBox binding
     * holding that entity type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): BaseBuilderRepositoryImpl = with(getTargetScope(scope)) {
        BaseBuilderRepositoryImpl(
            spaceHttp = getInstance(Http::class.java, SpaceHttp::class.java.name),
            developerBox = getInstance(Box::class.java, DeveloperBox::class.java.name) as Box<DeveloperEntity>
        )
    }

}
