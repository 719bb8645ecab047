package com.veltario.riesenv

/**
 * The server environments the app can be switched between; [buildTypeName] is shown in the picker.
 */
enum class EnvBuildType(val buildTypeName: String) {
    PROD("Prod"),
    TEST("Test")
}
