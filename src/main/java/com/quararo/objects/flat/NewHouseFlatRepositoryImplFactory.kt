/*
 * Builds NewHouseFlatRepositoryImpl for Toothpick by pulling its three dependencies from a scope.
 * The factory declares no scope or singleton annotation, so the injector treats the class as
 * unscoped.
 */
package com.quararo.objects.flat

import toothpick.Factory
import toothpick.Scope

/**
 * This class represents a factory that knows how to create an instance of
 * '[com.quararo.objects.flat.NewHouseFlatRepositoryImpl]' with Toothpick.
 */
public class `NewHouseFlatRepositoryImpl$$Factory` : Factory<com.quararo.objects.flat.NewHouseFlatRepositoryImpl> {
  override fun createInstance(scope: Scope): com.quararo.objects.flat.NewHouseFlatRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The box is looked up by the qualifier name string, and the cast restores the generic entity
    // type that the raw class literal loses.
    return com.quararo.objects.flat.NewHouseFlatRepositoryImpl((targetScope.getInstance(io.objectbox.Box::class.java, "com.core.models.di.NewHouseFlatBox") as io.objectbox.Box<com.core.models.data.flat.NewHouseFlatEntity>), targetScope.getInstance(network.Http::class.java), targetScope.getInstance(com.quararo.specialist.SpecialistRepository::class.java))
  }
  
  /**
   * Resolves dependencies from the scope it was given rather than a parent.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
  
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
