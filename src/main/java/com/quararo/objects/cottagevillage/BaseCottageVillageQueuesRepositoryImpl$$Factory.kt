/*
 * Builds a BaseCottageVillageQueuesRepositoryImpl for Toothpick from an Http client and a named
 * ObjectBox box taken from the given scope. It reports no scope annotation and no singleton flag,
 * so each createInstance call constructs a new repository.
 */
package com.quararo.objects.cottagevillage

import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BaseCottageVillageQueuesRepositoryImpl$$Factory` : Factory<BaseCottageVillageQueuesRepositoryImpl> {
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): BaseCottageVillageQueuesRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java)
    // The lookup key must equal the qualifier's full name, @CottageVillageQueuesBox, or Toothpick
    // will not find the binding. The generic cast is unchecked because of erasure.
    var param2 = targetScope.getInstance(Box::class.java, "com.core.models.di.CottageVillageQueuesBox") as Box<com.core.models.data.cottagevillage.queue.CottageVillageQueueEntity>
    return BaseCottageVillageQueuesRepositoryImpl(param1, param2)
  }

}
