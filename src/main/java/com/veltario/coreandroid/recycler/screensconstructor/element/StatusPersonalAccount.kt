/*
 * Lists three personal account states: active, not authorized and not registered.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class StatusPersonalAccount {
    ACTIVE, NOT_AUTHORIZED, NOT_REGISTERED
}
