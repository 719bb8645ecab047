/*
 * Builds one list adapter over untyped items from four row delegates: plain text, spacing, search
 * results that report taps to searchListener, and selections that report clear taps to
 * selectListener.
 */
package com.mirarel.featuresold.searchfilter.adapter

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate

class GeneralSearchAdapter(
    searchListener: SearchDelegate.Listener,
    selectListener: SelectedDelegate.Listener,
) : EasyAdapter<Any>(
    TextDelegate(),
    SpacingDelegate(),
    SearchDelegate(searchListener),
    SelectedDelegate(selectListener),
)
