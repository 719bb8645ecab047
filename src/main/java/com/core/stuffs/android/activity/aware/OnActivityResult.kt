/*
 * Sets or clears the listener that receives activity results for a command.
 */
package com.core.stuffs.android.activity.aware

interface OnActivityResult {
    fun setOnActivityResultListener(onActivityResultListener: OnActivityResultListener)

    fun removeOnActivityResultListener()
}
