package com.quararo.ticketsries.compilation.list

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.quararo.ticketsries.compilation.list.delegates.EstateCompilationDelegate

/**
 * The ticket's compilations: a row per sent or unsent compilation, with PaginationAdapter's loader
 * and placeholder rows.
 */
class CompilationsAdapter(listener: EstateCompilationDelegate.Listener) : PaginationAdapter(
    EstateCompilationDelegate(listener)
)
