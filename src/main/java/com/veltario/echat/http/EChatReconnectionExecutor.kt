/*
 * Handles global actions by returning an already completed Completable for every action.
 */
package com.veltario.echat.http

import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionsExecutor
import com.veltario.echat.EChatInteractor
import io.reactivex.Completable

class EChatReconnectionExecutor constructor(
    private val eChatInteractor: EChatInteractor,
) : GlobalActionsExecutor {

    override fun execute(action: GlobalAction): Completable {
        return Completable.complete()
    }
}
