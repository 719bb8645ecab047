/*
 * Lets a Kotlin lambda be posted after a delay, with the delay given first.
 */
package com.core.stuffs.handler

import android.os.Handler

fun Handler.postDelayed(delay: Long, runnable: () -> Unit) =
    this.postDelayed({ runnable() }, delay)
