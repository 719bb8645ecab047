/*
 * Runs one global action and returns a Completable that signals when the work is over.
 */
package com.core.models.data.global

import io.reactivex.Completable

interface GlobalActionsExecutor {
    fun execute(action: GlobalAction): Completable
}
