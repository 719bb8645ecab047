/*
 * Feeds outline ticket states into a relay. Each invoke casts the stored receiver to a
 * BehaviorRelay of OutlineTicketState and calls accept, so the relay keeps the latest state and
 * replays it to later subscribers.
 */
package com.mirarel.features.estate.layouts

import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [BehaviorRelay.accept] for outline ticket states.
 */
internal class EditLayoutsPresenterOutlinedTicketConsumer(
  receiver: Any,
) : FunctionReferenceImpl(1, receiver, BehaviorRelay::class.java, "accept", "accept(Ljava/lang/Object;)V",
    0), Function1<EditLayoutsPresenter.OutlineTicketState, Unit> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(state: EditLayoutsPresenter.OutlineTicketState): Unit {
    (receiver as BehaviorRelay<EditLayoutsPresenter.OutlineTicketState>).accept(state)
  }
}
