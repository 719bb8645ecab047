/*
 * Maps layout type strings from the server to enum constants; getByValue throws RuntimeException
 * for any string that no constant carries.
 */
package com.quararo.objects.estate.layouts

enum class LayoutType(val value: String) {
    READY("ready"),
    DRAFT("draft"),
    VIRTUAL("3dlayout");

    companion object{
        fun getByValue(value: String): LayoutType{
            return values().find { it.value == value }
                ?: throw RuntimeException("There is no such layout type: $value")
        }
    }
}
