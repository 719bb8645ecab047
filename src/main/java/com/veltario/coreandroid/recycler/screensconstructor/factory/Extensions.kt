/*
 * Splices keys into a key list right after an anchor key; a missing anchor leaves the list
 * unchanged.
 */
package com.veltario.coreandroid.recycler.screensconstructor.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

fun MutableList<ScreenElementKey>.addAfter(
    keyToInsert: ScreenElementKey,
    elements: List<ScreenElementKey>,
) {
    if (this.contains(keyToInsert)) {
        // The first match is the anchor: adding [X,Y] after B turns [A,B,C] into [A,B,X,Y,C].
        this.addAll(this.indexOf(keyToInsert) + 1, elements)
    }
}
