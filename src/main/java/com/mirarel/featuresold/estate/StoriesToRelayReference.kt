/*
 * Callback that pushes each StoriesState into a BehaviorRelay, which keeps the latest value for
 * new subscribers; the receiver must be a BehaviorRelay.
 */
package com.mirarel.featuresold.estate

import com.jakewharton.rxrelay2.BehaviorRelay

import kotlin.jvm.internal.FunctionReferenceImpl

internal class StoriesToRelayReference (receiver : Any) : FunctionReferenceImpl(1,receiver as Any,
    BehaviorRelay::class.java,"accept","accept(Ljava/lang/Object;)V", 0),
    (StoriesState) -> Unit{
        override fun invoke(p1:StoriesState) {
            (this.receiver as BehaviorRelay<StoriesState>).accept(p1)
        }
}
