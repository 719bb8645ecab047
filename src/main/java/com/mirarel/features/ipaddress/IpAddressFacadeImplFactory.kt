/*
 * Builds IpAddressFacadeImpl for Toothpick by reading its interactor and dialog router from the
 * scope it is given.
 */
package com.mirarel.features.ipaddress

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.ipaddress.IpAddressInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the "$$Factory" class name suffix
class `IpAddressFacadeImpl$$Factory` : Factory<IpAddressFacadeImpl> {

  override fun createInstance(scope: Scope): IpAddressFacadeImpl {
    val targetScope = getTargetScope(scope)
    val ipAddressInteractor = targetScope.getInstance(IpAddressInteractor::class.java)
    val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
    return IpAddressFacadeImpl(ipAddressInteractor, dialogRouter)
  }

  /**
   * Returns the scope unchanged, so both dependencies are resolved from the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Together with hasScopeAnnotation, this reports that the class has neither a scope annotation
   * nor a singleton annotation.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
