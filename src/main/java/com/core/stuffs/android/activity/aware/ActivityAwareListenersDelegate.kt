package com.core.stuffs.android.activity.aware

import android.content.Intent

/**
 * Keeps the one activity-result listener a running command set, and hands it the results the
 * activity reports through [onActivityResult].
 */
class ActivityAwareListenersDelegate : ActivityAwareListeners, OnActivityResultCaller, OnRequestPermissionsResultCaller {

    private var onActivityResultListener: OnActivityResultListener? = null

    override fun setOnActivityResultListener(onActivityResultListener: OnActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener
    }

    override fun removeOnActivityResultListener() {
        onActivityResultListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResultListener?.onResult(requestCode, resultCode, data)
    }
}
