/*
 * Activity result callback; as a fun interface, a lambda can implement it.
 */
package com.core.stuffs.android.activity.aware

import android.content.Intent

fun interface OnActivityResultListener {
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
}
