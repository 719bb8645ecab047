/*
 * Pairs a router with its buffer, exposed as the navigator holder.
 */
package com.veltario.client.smartnavigation.android

class Navigation<T: BaseRouter<*>>(val router: T) {
    val navigatorHolder : NavigatorHolder = router.buffer
}
