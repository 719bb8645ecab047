/*
 * Adapter for the builder's new complex rows, wired to BuilderInfoDelegate.
 */
package com.veltario.objectsui.builderold

import com.core.stuffs.android.recycler.EasyAdapter

class BuilderInfoAdapter(
    newComplexListener: BuilderInfoDelegate.Listener,
) : EasyAdapter<Any>(BuilderInfoDelegate(newComplexListener))
