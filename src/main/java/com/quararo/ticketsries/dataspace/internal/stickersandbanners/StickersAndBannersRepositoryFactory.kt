/*
 * Builds a StickersAndBannersRepository for Toothpick from the scope it is given. It looks up the
 * Http qualified by SpaceHttp, the unqualified Http, FileHelper and Gson, then passes them in
 * constructor order. createInstance constructs a new repository on every call.
 */
package com.quararo.ticketsries.dataspace.internal.stickersandbanners

import com.core.models.data.common.SpaceHttp
import com.veltario.coreandroid.file.FileHelper
import com.google.gson.Gson
import network.Http
import toothpick.Factory
import toothpick.Scope

class `StickersAndBannersRepository$$Factory` : Factory<StickersAndBannersRepository> {

  override fun createInstance(scope: Scope): StickersAndBannersRepository {
    val this_ = this.getTargetScope(scope)
    // The SpaceHttp name is what separates this client from param2, and swapping the two would
    // send operation calls through the upload client.
    val param1 = this_.getInstance(
        Http::class.java,
        SpaceHttp::class.java.getName()
    )
    val param2 = this_.getInstance(
        Http::class.java
    )
    val param3 = this_.getInstance(
        FileHelper::class.java
    )
    val param4 = this_.getInstance(
        Gson::class.java
    )
    return StickersAndBannersRepository(
            param1,
            param2,
            param3,
            param4
    )
  }

  /**
   * Resolves dependencies in the scope passed in, unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
