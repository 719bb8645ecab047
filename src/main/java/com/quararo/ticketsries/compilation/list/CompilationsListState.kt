/*
 * Models the three states the presenter emits: loading, loaded items together with a separate
 * count, or a failure carrying its cause.
 */
package com.quararo.ticketsries.compilation.list

import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi

sealed class CompilationsListState {
    class Content(val items: List<EstateCompilationPreviewUi>, val count: Int) :
        CompilationsListState()

    class Error(val error: Throwable) : CompilationsListState()

    object Progress : CompilationsListState()
}
