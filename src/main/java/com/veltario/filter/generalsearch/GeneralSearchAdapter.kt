/*
 * Builds a list adapter over Any items from four delegates: search results and selected entries,
 * each given its own listener, plus header rows and spacing rows.
 */
package com.veltario.filter.generalsearch

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.filter.filteradapter.delegates.SpacingElementDelegate
import com.veltario.filter.generalsearch.delegates.SearchedDelegate
import com.veltario.filter.generalsearch.delegates.SearchedHeaderDelegate
import com.veltario.filter.generalsearch.delegates.SelectedDelegate

/**
 * The listeners are handed straight to their delegates; the adapter keeps no reference to them.
 */
internal class GeneralSearchAdapter(searchedListener: SearchedDelegate.Listener,
                                    selectedListener: SelectedDelegate.Listener) : EasyAdapter<Any>(
    SearchedDelegate(searchedListener),
    SelectedDelegate(selectedListener),
    SearchedHeaderDelegate(),
    SpacingElementDelegate()
)
