/*
 * Builds PhotoRepository for Toothpick by pulling Http and FileHelper from the scope it is given
 * and passing them to the constructor.
 */
package com.quararo.ticketsries.dataspace.ticket.documents

import com.veltario.coreandroid.file.FileHelper
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by this exact class name
class `PhotoRepository$$Factory` : Factory<PhotoRepository> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): PhotoRepository {
        val targetScope = getTargetScope(scope)
        val network: Http = targetScope.getInstance(Http::class.java)
        val fileHelper: FileHelper = targetScope.getInstance(FileHelper::class.java)
        return PhotoRepository(network, fileHelper)
    }

    /**
     * With both flags false, the factory declares no scope and no singleton binding, and
     * createInstance builds a new repository on every call.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
