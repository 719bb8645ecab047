package com.veltario.models.data

import com.core.stuffs.network.deserializers.FlexibleFieldDeserializer
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson for reading the raw json of dynamic fields again, with flexible fields inside them.
 */
class GsonInstance {

    fun getInstance(): Gson = gson

    private companion object {
        val gson: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapter(FlexibleField::class.java, FlexibleFieldDeserializer())
                .create()
        }
    }
}
