/*
 * Creates the Gson that the Http providers get through injection, with app-specific deserializers
 * for six types. registerTypeAdapter matches only the exact registered type, not subclasses, so
 * each deserializer covers just its listed class. The result is lenient, so input that strict
 * parsing would reject can still be read. Every get() call builds a new Gson.
 */
package com.mirarel.di.network

import android.util.SparseArray
import com.core.stuffs.network.DataList
import com.core.stuffs.network.DataMap
import com.core.stuffs.network.UrlEncodedString
import com.core.stuffs.network.deserializers.DataListDeserializer
import com.core.stuffs.network.deserializers.DataMapDeserializer
import com.core.stuffs.network.deserializers.FlexibleFieldDeserializer
import com.core.stuffs.network.deserializers.SparseArrayDeserializer
import com.core.stuffs.network.deserializers.UrlEncodedStringDeserializer
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mirarel.data.RiesField
import com.mirarel.data.RiesFieldDeserializer
import javax.inject.Provider

class GsonProvider : Provider<Gson> {

    override fun get(): Gson = GsonBuilder()
            .registerTypeAdapter(
                    DataList::class.java,
                    DataListDeserializer()
            )
            .registerTypeAdapter(
                    SparseArray::class.java,
                    SparseArrayDeserializer()
            )
            .registerTypeAdapter(
                    FlexibleField::class.java,
                    FlexibleFieldDeserializer()
            )
            .registerTypeAdapter(
                    DataMap::class.java,
                    DataMapDeserializer()
            )
            .registerTypeAdapter(
                    RiesField::class.java,
                    RiesFieldDeserializer()
            )
            .registerTypeAdapter(
                    UrlEncodedString::class.java,
                    UrlEncodedStringDeserializer()
            )
            .setLenient()
            .create()

}
