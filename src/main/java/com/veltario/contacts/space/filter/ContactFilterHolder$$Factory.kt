/*
 * Builds a ContactFilterHolder for Toothpick: createInstance resolves the application city
 * interactor, the key-value storage and Gson from the scope it is given, in constructor order, and
 * both flags report the class as carrying no scope or singleton annotation.
 */
package com.veltario.contacts.space.filter

import com.dratatix.KeyValueStorage
import com.google.gson.Gson
import com.quararo.applicationcity.ApplicationCityInteractor
import toothpick.Factory
import toothpick.Scope

class `ContactFilterHolder$$Factory` : Factory<ContactFilterHolder> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ContactFilterHolder {
    val targetScope = getTargetScope(scope)
    return ContactFilterHolder(
        targetScope.getInstance(ApplicationCityInteractor::class.java),
        targetScope.getInstance(KeyValueStorage::class.java),
        targetScope.getInstance(Gson::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
