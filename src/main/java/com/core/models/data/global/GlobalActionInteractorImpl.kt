/*
 * Runs queued app-wide actions one at a time. addUnique appends to a queue relay. A pipeline
 * started in init watches that queue together with the current state, and when the queue is
 * non-empty and the state is Empty it makes the queue head current, which observe then emits. The
 * action stays current until onActionProcessed removes it and resets the state, so every observed
 * action must be acknowledged or the ones queued after it never start.
 */
package com.core.models.data.global

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class GlobalActionInteractorImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider
) : GlobalActionInteractor {

    /**
     * The relay keeps one mutable list object; the helpers change it in place and then accept it
     * again so that combineLatest re-evaluates.
     */
    private val actionsQueue = BehaviorRelay.createDefault(mutableListOf<GlobalAction>())
    private val currentAction: BehaviorRelay<ActionState> =
        BehaviorRelay.createDefault(ActionState.Empty)

    init {
        Observables.combineLatest(
            actionsQueue,
            currentAction.hide()
        ) { queue, state -> queue to state }
            .filter { (queue: MutableList<GlobalAction>, state: ActionState) ->
                queue.isNotEmpty() && state is ActionState.Empty
            }
            .map { (queue: MutableList<GlobalAction>, _: ActionState) -> queue.first() }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.main())
            .subscribeBy(
                onNext = { action ->
                    if (currentAction.value is ActionState.Empty &&
                        actionsQueue.value?.firstOrNull() === action
                    ) {
                        setCurrent(ActionState.Action(action))
                    }
                }
            )
    }

    override fun addUnique(action: GlobalAction) {
        // Duplicates are matched by key, so a second AccessTokenError is ignored while the first
        // is queued or running.
        if (actionsQueue.containsAction(action)) return
        actionsQueue.addActionToQueue(action)
    }

    override fun observe(): Observable<GlobalAction> {
        return currentAction
            .hide()
            .filter { action -> action is ActionState.Action }
            .map { action -> (action as ActionState.Action).current }
    }

    /**
     * Removing first means the Empty state is paired with a queue that no longer holds the
     * finished action; cleared first, the pipeline would see that action still at the head.
     */
    override fun onActionProcessed(action: GlobalAction) {
        actionsQueue.removeActionFromQueue(action)
        clearCurrent()
    }

    private fun BehaviorRelay<MutableList<GlobalAction>>.addActionToQueue(action: GlobalAction) {
        val value = this.value!!
        value.add(action)
        accept(value)
    }

    private fun BehaviorRelay<MutableList<GlobalAction>>.removeActionFromQueue(action: GlobalAction) {
        val value = this.value!!
        value.remove(action)
        accept(value)
    }

    private fun setCurrent(state: ActionState) {
        currentAction.accept(state)
    }

    private fun clearCurrent() {
        setCurrent(ActionState.Empty)
    }

    /**
     * True if any queued action has the same key; an empty list gives false.
     */
    private fun BehaviorRelay<MutableList<GlobalAction>>.containsAction(action: GlobalAction) =
        value?.firstOrNull { it.key == action.key } != null

    private sealed class ActionState {
        object Empty : ActionState()
        class Action(val current: GlobalAction) : ActionState()
    }
}
