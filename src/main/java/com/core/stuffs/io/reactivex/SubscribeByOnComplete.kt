/*
 * No-op completion callback for places that require an onComplete lambda.
 */
package com.core.stuffs.io.reactivex

object SubscribeByOnComplete : () -> Unit {
    override fun invoke() {}
}
