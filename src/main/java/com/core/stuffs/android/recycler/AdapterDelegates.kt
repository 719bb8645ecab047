package com.core.stuffs.android.recycler

/**
 * The delegates of a RecyclerView adapter come from the AdapterDelegates library
 * (com.hannesdorfmann:adapterdelegates4).
 */
typealias AdapterDelegate<T> = com.hannesdorfmann.adapterdelegates4.AdapterDelegate<T>

typealias AdapterDelegatesManager<T> = com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<T>
