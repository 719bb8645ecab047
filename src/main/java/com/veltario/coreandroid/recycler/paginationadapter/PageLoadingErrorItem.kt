/*
 * Holds the error message and the callback that the retry button invokes.
 */
package com.veltario.coreandroid.recycler.paginationadapter

class PageLoadingErrorItem(
    val errorText: String,
    val onRetryListener: () -> Unit
)
