/*
 * Bridges SharedPreferences change callbacks into an Rx emitter. A change is forwarded only when
 * its key is non-null and in the watch list, and other changes are dropped.
 */
package com.dratatix

import android.content.SharedPreferences

import io.reactivex.ObservableEmitter

class PreferencesChangeListener(
        private val emitter: ObservableEmitter<String>,
        private val watch: Array<String>
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != null && watch.contains(key)) {
            emitter.onNext(key)
        }
    }
}
