/*
 * A no-argument callback that does nothing when invoked.
 */
package com.veltario.echat

object SetMessageStateByIidComplete : () -> Unit {
    override fun invoke() = Unit
}
