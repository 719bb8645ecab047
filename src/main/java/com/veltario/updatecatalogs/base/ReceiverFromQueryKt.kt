/*
 * Fetches a catalog with one GET request on queryPath and converts the responses to entities.
 * createType builds the reflective Single<wrapper<R>> type that is handed to http.get. The two
 * extension functions differ only in whether the body is read as a DataList or as a plain List.
 */
@file:JvmName("ReceiverFromQueryKt")

package com.veltario.updatecatalogs.base

import com.core.stuffs.network.DataList
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.dsl.HeadersBuilders
import network.dsl.QueriesBuilders

/**
 * For example, createType(DataList::class.java, CountryResponse::class.java) describes
 * Single<DataList<CountryResponse>>, with both owner types null.
 */
fun createType(listType: Type, typeOf: Type): Type {
    return object : ParameterizedType {
        override fun getRawType(): Type {
            return Single::class.java
        }

        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf<Type>(object : ParameterizedType {
                override fun getRawType(): Type {
                    return listType
                }

                override fun getActualTypeArguments(): Array<Type> {
                    return arrayOf<Type>(typeOf)
                }

                override fun getOwnerType(): Type? {
                    return null
                }
            })
        }

        override fun getOwnerType(): Type? {
            return null
        }
    }
}

/**
 * R is reified so that its class is available at runtime to build the type, and the cast matches
 * the type createType builds.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified R : Any, E : Any> ReceiverFromQuery<R, E>.getDataListFromNetwork(): Single<List<E>> {
    return (http.get(queryPath, null, createType(DataList::class.java, R::class.java)) {
        with(HeadersBuilders(this)) { "NoAuthToken" to true }
        with(QueriesBuilders(this)) {
            "limit" to this@getDataListFromNetwork.limit
            "offset" to 0
            // query runs after limit and offset are set, so implementers add their own parameters
            // here.
            query(this)
        }
    } as Single<DataList<R>>)
        .map { responsesToDb(it.toList()) }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified R : Any, E : Any> ReceiverFromQuery<R, E>.getListFromNetwork(): Single<List<E>> {
    return (http.get(queryPath, null, createType(List::class.java, R::class.java)) {
        with(HeadersBuilders(this)) { "NoAuthToken" to true }
        with(QueriesBuilders(this)) {
            "limit" to this@getListFromNetwork.limit
            "offset" to 0
            query(this)
        }
    } as Single<List<R>>)
        .map { responsesToDb(it.toList()) }
}
