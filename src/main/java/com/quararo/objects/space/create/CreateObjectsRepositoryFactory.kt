/*
 * Builds a CreateObjectsRepository for toothpick by looking up its three constructor arguments in
 * the scope it is given.
 */
package com.quararo.objects.space.create

import android.content.Context
import com.veltario.models.data.`object`.create.fields.entity.CreateObjectStateEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CreateObjectsRepository$$Factory` : Factory<CreateObjectsRepository> {
  override fun createInstance(scope: Scope): CreateObjectsRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    // The box is looked up by the raw Box class under the CreateObjectStateBox qualifier name, so
    // its element type is only asserted by this unchecked cast.
    val param2 = targetScope.getInstance(Box::class.java, "com.veltario.models.di.CreateObjectStateBox") as Box<CreateObjectStateEntity>
    val param3 = targetScope.getInstance(Context::class.java)
    return CreateObjectsRepository(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags return false, so the factory declares no scope or provides-singleton annotation,
   * and getTargetScope uses the passed scope as it is.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
