/*
 * Toothpick factory for CottageVillageQueuesRepositoryImpl that resolves the same two dependencies
 * as the base class's factory from the scope it is passed. Nothing is scoped or cached, so every
 * call yields a fresh object.
 */
package com.quararo.objects.cottagevillage

import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CottageVillageQueuesRepositoryImpl$$Factory` : Factory<CottageVillageQueuesRepositoryImpl> {
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CottageVillageQueuesRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java)
    // The string must match the @CottageVillageQueuesBox qualifier's full name, and the cast to
    // the entity box is unchecked at runtime.
    var param2 = targetScope.getInstance(Box::class.java, "com.core.models.di.CottageVillageQueuesBox") as Box<com.core.models.data.cottagevillage.queue.CottageVillageQueueEntity>
    return CottageVillageQueuesRepositoryImpl(param1, param2)
  }

}
