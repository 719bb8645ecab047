/*
 * Three screen states: the loaded items, a failure with its cause, or loading.
 */
package com.quararo.ticketsries.compilationold.list

sealed class CompilationsListState {
    class Content(val items: List<Any>) : CompilationsListState()
    class Error(val error: Throwable) : CompilationsListState()
    object Progress : CompilationsListState()
}
