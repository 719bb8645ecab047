/*
 * A no-op completion callback that ignores the finished event and simply returns Unit.
 */
package com.veltario.echat

object SetMessageStateByIdOnComplete : () -> Unit {
    override fun invoke() = Unit
}
