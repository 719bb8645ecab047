/*
 * Starts a media pick from a fragment. Inside the runWithPermissions block, a MediaPickerFragment
 * is found or attached, given the callback and type, and told to start.
 */
package com.veltario.coreandroid.mediapicker

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.permissions.runWithPermissions

fun Fragment.requestPhotoWithPermissions(
    permissions: Array<String>,
    options: PermissionOptions,
    type : MediaPickerType,
    listener : MediaPickerFragment.MediaPickerCallback
) {
    this.runWithPermissions(permissions, options) {
        requestPhoto(type, listener)
    }
}

private fun Fragment.requestPhoto(
    type: MediaPickerType,
    listener: MediaPickerFragment.MediaPickerCallback
) {
    // Returns without requesting when the context is not an AppCompatActivity.
    val activity = requireContext() as? AppCompatActivity ?: return

    // Prefers the child manager of the activity's last fragment, and otherwise uses the activity's
    // own manager.
    val fragmentManager =
        (activity.supportFragmentManager.fragments.lastOrNull()?.childFragmentManager
            ?: activity.supportFragmentManager)

    var mediaPickerFragment =
        fragmentManager.findFragmentByTag(MediaPickerFragment::class.java.canonicalName) as? MediaPickerFragment
            ?: run {

                val field = MediaPickerFragment.newInstance()

                fragmentManager
                    .beginTransaction()
                    .add(field, MediaPickerFragment::class.java.canonicalName)
                    .commit()
                // Runs the add at once so the fragment is attached before the calls below reach
                // its presenter.
                fragmentManager.executePendingTransactions()

                field
            }

    // startRequest goes last because it throws if no type was set.
    mediaPickerFragment.apply {
        setListener(listener)
        setType(type)
        startRequest()
    }
}
