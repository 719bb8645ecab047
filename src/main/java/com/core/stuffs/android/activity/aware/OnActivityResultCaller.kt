/*
 * Receives an activity result as request code, result code and nullable data.
 */
package com.core.stuffs.android.activity.aware

import android.content.Intent

interface OnActivityResultCaller {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
