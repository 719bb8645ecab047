/*
 * Builds a list adapter whose delegate manager registers one delegate, which renders
 * EstateFeedbackElement rows and passes their clicks to the given listener.
 */
package com.mirarel.featuresold.estate.feedback

import com.core.stuffs.android.recycler.AdapterDelegatesManager
import com.core.stuffs.android.recycler.EasyAdapter

internal class EstateFeedbackAdapter(
    itemClickListener: EstateFeedbackDelegate.Listener
) : EasyAdapter<Any>(object : AdapterDelegatesManager<List<Any>>() {
    init {
        addDelegate(EstateFeedbackDelegate(itemClickListener))
    }
})
