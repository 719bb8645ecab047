package com.core.stuffs.android.graphics

import android.text.StaticLayout
import android.util.LruCache

/**
 * The most recently made StaticLayouts, keyed by all the parameters they were made with.
 */
object StaticLayoutCache : LruCache<String, StaticLayout>(100)
