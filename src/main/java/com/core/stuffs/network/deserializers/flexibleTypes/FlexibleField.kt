/*
 * Checks and reads a raw Gson JsonElement as one of several primitive or list shapes. Each value
 * interface needs only a json property and gives an isX test plus a getAsX reader that returns
 * null when the test fails. Implementers mix in several interfaces to accept a field that arrives
 * in more than one form.
 */
package com.core.stuffs.network.deserializers.flexibleTypes

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

interface FlexibleField<out T> where T : FlexibleField.RawValue {
    val value: T?

    interface RawValue

    interface StringValue : RawValue {
        val json: JsonElement

        /**
         * The safe cast makes arrays, objects and JsonNull return false rather than throw, so only
         * genuine JSON strings pass.
         */
        fun isString() = try {
            json.run { this as? JsonPrimitive }?.isString ?: false
        } catch (e: Exception) {
            false
        }

        /**
         * Guarding with isString means a numeric or boolean primitive yields null instead of being
         * converted to text.
         */
        fun getAsString() = if (isString()) json.asString else null
    }

    interface BooleanValue : RawValue {
        val json: JsonElement

        fun isBoolean() = try {
            json.run { this as? JsonPrimitive }?.isBoolean ?: false
        } catch (e: Exception) {
            false
        }

        fun getAsBoolean() = if (isBoolean()) json.asBoolean else null
    }

    interface IntValue : RawValue {
        val json: JsonElement

        /**
         * Relies on Gson conversion rather than type, so a numeric string such as "42" also counts
         * as an int.
         */
        fun isInt() = try {
            json.asInt
            true
        } catch (e: Exception) {
            false
        }

        fun getAsInt() = if (isInt()) json.asInt else null
    }

    interface LongValue : RawValue {
        val json: JsonElement

        fun isLong() = try {
            json.asLong
            true
        } catch (e: Exception) {
            false
        }

        fun getAsLong() = if (isLong()) json.asLong else null
    }

    interface ListLongValue : RawValue {
        val json: JsonElement

        /**
         * An empty array passes and gives an empty list; a single element that cannot convert
         * makes the whole check false.
         */
        fun isListLong(): Boolean {
            return try {
                json.takeIf { it.isJsonArray }?.run {
                    asJsonArray.forEach {
                        it.asLong
                    }
                    true
                } ?: false
            } catch (e: Exception) {
                false
            }
        }

        fun getAsListLong(): List<Long>? {
            // The array is converted a second time here, after isListLong has already confirmed
            // that every element converts.
            return if (isListLong()) json.asJsonArray.map { it.asLong } else null
        }
    }
}
