/*
 * Persists the parts of an incoming intent in KeyValueStorage and later rebuilds an intent from
 * them. putLocalIntent saves the action, data URI, stream URIs and push info under four fixed
 * keys. getLocalIntent reads them back, and clear removes all four keys together. putLocalPush
 * writes only the push info, so it can be set without any intent.
 */
package com.veltario.coreandroid.intent

import android.content.Intent
import android.net.Uri
import com.core.stuffs.numbers.isNotNullOrBlank
import com.dratatix.KeyValueStorage

class IntentRepository(
    private val keyValueStorage: KeyValueStorage,
) {

    /**
     * Stream URIs go into a set, so duplicates collapse and order is not kept. A list extra is
     * stored element by element as strings, and any other single value is cast to Uri.
     */
    fun putLocalIntent(intent: Intent) {
        val listUri: MutableSet<String> = mutableSetOf()

        intent.extras?.let { extras ->
            extras.get(Intent.EXTRA_STREAM)?.let {
                when (it) {
                    is List<*> -> {
                        listUri.addAll(
                            it.map { "$it" }
                        )
                    }

                    else -> {
                        listUri.add((it as Uri).toString())
                    }
                }
            }
        }

        // The action is always written, as an empty string when nothing usable is found. Data and
        // push info are written only when present, which leaves any earlier value under their keys
        // in place.
        keyValueStorage.putString(KEY_LOCAL_INTENT_ACTION, intent.getActionFromExtra())
        intent.data?.let { keyValueStorage.putString(KEY_LOCAL_INTENT_DATA, it.toString()) }
        intent.getStringExtra("info")?.let { keyValueStorage.putString(KEY_LOCAL_INTENT_PUSH, it) }
        keyValueStorage.putStringSet(KEY_LOCAL_INTENT_URI, listUri)
    }

    fun getLocalIntent(): Intent {
        val action = keyValueStorage.getString(KEY_LOCAL_INTENT_ACTION)
        val data = keyValueStorage.getString(KEY_LOCAL_INTENT_DATA)
        val push = keyValueStorage.getString(KEY_LOCAL_INTENT_PUSH)

        val uriList = arrayListOf<Uri>()
        keyValueStorage.getStringSet(KEY_LOCAL_INTENT_URI)?.let {
            for (i in 0 until it.size) {
                uriList.add(Uri.parse(it.elementAt(i)))
            }
        }

        // Only one payload is restored, by priority: data, then stream URIs, then push info. For
        // example, a data URI stored with two stream URIs gives an intent with data and no stream
        // extra. A lone URI is put as a single Uri extra, and two or more as an ArrayList.
        return Intent()
            .apply {
                this.action = action
                if (data.isNotNullOrBlank()) {
                    this.data = Uri.parse(data)
                } else if (uriList.size > 0) {
                    if (uriList.size == 1) {
                        putExtra(Intent.EXTRA_STREAM, uriList.first())
                    } else {
                        val extras = putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                        putExtras(extras)
                    }
                } else if (push.isNotNullOrBlank()) {
                    putExtra("info", push)
                }
            }
    }

    fun getLocalAction(): String? = keyValueStorage.getString(KEY_LOCAL_INTENT_ACTION)

    fun putLocalPush(info: String) {
        keyValueStorage.putString(KEY_LOCAL_INTENT_PUSH, info)
    }

    fun clear() = keyValueStorage.clear(*arrayOf(
        KEY_LOCAL_INTENT_ACTION,
        KEY_LOCAL_INTENT_DATA,
        KEY_LOCAL_INTENT_URI,
        KEY_LOCAL_INTENT_PUSH,
    ))

    /**
     * Get action of the intent
     */
    private fun Intent.getActionFromExtra() =
        // extract action from intent action
        action.takeIf { it != Intent.ACTION_MAIN }

            // extract action from intent extra, empty string by default
            ?: getStringExtra("action").orEmpty()

    companion object {
        private const val KEY_LOCAL_INTENT_ACTION = "LOCAL_INTENT_ACTION"
        private const val KEY_LOCAL_INTENT_DATA = "LOCAL_INTENT_DATA"
        private const val KEY_LOCAL_INTENT_URI = "LOCAL_INTENT_URI"
        private const val KEY_LOCAL_INTENT_PUSH = "LOCAL_INTENT_PUSH"
    }
}
