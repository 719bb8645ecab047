/*
 * A Toothpick factory that builds a TrafficLightRepository from the Gson and Http instances found
 * in the scope it is given. It declares no scope or singleton annotation, so every createInstance
 * call constructs a new repository.
 */
package com.quararo.trafficlight

import com.google.gson.Gson
import network.Http
import toothpick.Factory
import toothpick.Scope

class `TrafficLightRepository$$Factory` : Factory<TrafficLightRepository> {

  override fun createInstance(scope: Scope): TrafficLightRepository {
    return with(getTargetScope(scope)) {
      TrafficLightRepository(
        gson = getInstance(Gson::class.java),
        http = getInstance(Http::class.java)
      )
    }
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean { return false }
  override fun getTargetScope(scope: Scope): Scope { return scope }
  override fun hasScopeAnnotation(): Boolean { return false }
}
