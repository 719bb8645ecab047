/*
 * Lets Toothpick build a SingleAddressHolder in the requesting scope; with both annotation flags
 * false, every createInstance call creates a separate holder.
 */
package com.fenritro.singleaddress.holder

import toothpick.Factory
import toothpick.Scope

class `SingleAddressHolder$$Factory` : Factory<SingleAddressHolder> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SingleAddressHolder = SingleAddressHolder()

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
