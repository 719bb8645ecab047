/*
 * Defines data classes that each wrap one raw JSON element and combine two FlexibleField value
 * interfaces, so one field that may arrive in either of two shapes can be probed with each
 * matching is/getAs pair. The single json property meets both interfaces' json requirement.
 */
package com.core.stuffs.network.deserializers.flexibleTypes

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField.BooleanValue
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField.IntValue
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField.ListLongValue
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField.LongValue
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField.StringValue
import com.google.gson.JsonElement

class ComplexPrimitives {

    /**
     * A number such as 5 passes isLong, while an array such as [1, 2] passes isListLong.
     */
    data class LongAndListLong(override val json: JsonElement) : LongValue, ListLongValue

    data class StringAndBoolean(override val json: JsonElement) : StringValue, BooleanValue

    data class StringAndInt(override val json: JsonElement) : StringValue, IntValue

    data class StringAndLong(override val json: JsonElement) : StringValue, LongValue
}
