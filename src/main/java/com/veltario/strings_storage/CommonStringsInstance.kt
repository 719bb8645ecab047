/*
 * get returns ClientCommonStrings until init finds "ries" in the package name.
 */
package com.veltario.strings_storage

import android.app.Application

object CommonStringsInstance {
    private var isRies = false

    fun init(application: Application) {
        isRies = application.packageName.contains("ries")
    }

    fun get() = if (isRies) RiesCommonStrings else ClientCommonStrings
}
