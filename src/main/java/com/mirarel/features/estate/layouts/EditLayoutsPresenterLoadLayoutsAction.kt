/*
 * A single shared callback that does nothing when invoked. It serves wherever a Function0<Unit> is
 * required but no follow-up work is wanted.
 */
package com.mirarel.features.estate.layouts

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * No-op action.
 */
internal object EditLayoutsPresenterLoadLayoutsAction : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke(): Unit {
  }
}
