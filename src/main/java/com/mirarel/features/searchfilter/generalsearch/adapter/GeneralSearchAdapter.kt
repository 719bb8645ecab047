/*
 * Builds one list adapter from four delegates, plain text and spacing rows plus search-result and
 * selected-entry rows, and passes each of the two listeners to its own delegate.
 */
package com.mirarel.features.searchfilter.generalsearch.adapter

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate

class GeneralSearchAdapter(searchListener: SearchDelegate.Listener, selectListener: SelectedDelegate.Listener) : EasyAdapter<Any>(
        TextDelegate(),
        SpacingDelegate(),
        SearchDelegate(searchListener),
        SelectedDelegate(selectListener)
)
