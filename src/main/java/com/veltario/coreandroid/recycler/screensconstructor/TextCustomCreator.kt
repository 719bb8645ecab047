package com.veltario.coreandroid.recycler.screensconstructor

import android.content.Context

/**
 * Builds the text of a [com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue.Custom].
 */
interface TextCustomCreator {
    fun create(context: Context): CharSequence
}
