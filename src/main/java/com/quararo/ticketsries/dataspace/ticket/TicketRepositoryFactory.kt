/*
 * Creates TicketRepository instances for Toothpick. It resolves each constructor dependency from
 * the given scope, using named bindings for the HTTP client and the two ObjectBox boxes, and plain
 * type lookups for the formatter and the key-value storage. It reports no scope annotations, so
 * instances are not tied to a particular scope.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.stuffs.format.PhoneNumberFormatter
import com.dratatix.KeyValueStorage
import com.veltario.models.data.ticket.TicketDetailEntity
import com.veltario.models.data.ticket.advancedsource.AdvancedSourceEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `TicketRepository$$Factory` : Factory<TicketRepository> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): TicketRepository {
    // Because getTargetScope returns its argument, every dependency is looked up in the scope that
    // requested the repository.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance<Http>(Http::class.java, "com.core.models.data.common.SpaceHttp")
    // Box is fetched by its raw class, so the cast to a typed Box cannot be checked at runtime;
    // the binding name is what selects the box of ticket details rather than the box of sources.
    val param2 = targetScope.getInstance(Box::class.java, "com.veltario.models.di.TicketDetailBox") as Box<TicketDetailEntity>
    val param3 = targetScope.getInstance(Box::class.java, "com.veltario.models.di.TicketSourcesBox") as Box<AdvancedSourceEntity>
    val param4 = targetScope.getInstance<PhoneNumberFormatter>(PhoneNumberFormatter::class.java)
    val param5 = targetScope.getInstance<KeyValueStorage>(KeyValueStorage::class.java)
    return TicketRepository(param1, param2, param3, param4, param5)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Returning false for both annotations means Toothpick does not keep one shared instance per
   * scope, so each lookup can build a new TicketRepository.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
