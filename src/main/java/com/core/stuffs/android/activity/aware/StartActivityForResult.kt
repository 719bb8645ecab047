/*
 * Builds an intent, launches it for a result when some activity can handle it, and routes the
 * matching result to a callback.
 */
package com.core.stuffs.android.activity.aware

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

internal class StartActivityForResult(
    private val createIntent: (AppCompatActivity) -> Intent,
    private val onResult: (resultCode: Int, data: Intent?) -> Unit,
    private val onUnresolvedIntent: () -> Unit
) : ActivityCommand {

    override fun execute(activity: AppCompatActivity, listeners: ActivityAwareListeners) {
        val intent = createIntent(activity)
        // A null from resolveActivity means nothing installed handles the intent, so
        // onUnresolvedIntent runs instead of launching.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, REQUEST_CODE)

            // Registered after launching; results carrying any other request code are only logged,
            // never delivered.
            listeners.setOnActivityResultListener { requestCode, resultCode, data ->
                if (requestCode == REQUEST_CODE) {
                    onResult(resultCode, data)
                } else {
                    Timber.w("Unexpected request code [$requestCode], expected [$REQUEST_CODE]")
                }
            }
        } else {
            onUnresolvedIntent()
        }
    }

    companion object {
        private const val REQUEST_CODE = 195
    }

}
