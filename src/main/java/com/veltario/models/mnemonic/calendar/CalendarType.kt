/*
 * Calendar providers keyed by numeric strings.
 */
package com.veltario.models.mnemonic.calendar

enum class CalendarType(val key: String) {
    ZIMBRA("1"),
    GOOGLE("2");

    /**
     * This value is parsed once per constant when the enum is initialised. A non-numeric key would
     * throw there, so keys must stay digit strings; for example, "2" gives 2.
     */
    val keyAsInt = key.toInt()
}
