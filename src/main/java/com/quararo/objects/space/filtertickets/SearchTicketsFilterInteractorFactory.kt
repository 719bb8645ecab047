/*
 * Lets Toothpick create SearchTicketsFilterInteractor, fetching its repository from the same scope
 * it was asked in.
 */
package com.quararo.objects.space.filtertickets

import toothpick.Factory
import toothpick.Scope

class `SearchTicketsFilterInteractor$$Factory` : Factory<SearchTicketsFilterInteractor> {
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): SearchTicketsFilterInteractor {
    val targetScope = getTargetScope(scope)
    // This lookup uses no qualifier name, unlike the Http lookup in the repository's factory.
    val param1: SearchTicketFilterRepository = targetScope.getInstance(SearchTicketFilterRepository::class.java)
    return SearchTicketsFilterInteractor(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
