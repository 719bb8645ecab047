/*
 * Fetches one estate object by id from the objects list endpoint and reduces it to the address
 * identifiers that home sales uses. The nested Toothpick factory builds the repository with an
 * Http resolved from the scope it is given.
 */
package com.mirarel.data.homesales

import com.core.models.data.estate.EstateResponse
import com.core.stuffs.network.FilterBuilder
import io.reactivex.Single
import network.Http
import network.dsl.HeadersBuilders
import network.dsl.QueriesBuilders
import toothpick.Scope

class HomeSalesRepository(
    private val http: Http
) {

    /**
     * Sends an id-equality filter with limit 2 and offset 0, converts every returned row, then
     * keeps the first one; an empty response makes first() throw, which the Single reports as an
     * error.
     */
    fun getObjectById(id: Long): Single<HomeSalesShortEstate> {
        return FilterBuilder()
            .apply { equals("id", id) }
            .build()
            .let { filter ->
                http.get<Single<List<EstateResponse>>>(
                    path = "v1/objects/list?"
                ) {
                    HeadersBuilders(this).apply {
                        "Save-History" to false
                    }
                    QueriesBuilders(this).apply {
                        "limit" to 2
                        "offset" to 0
                        "filter" to filter
                    }
                }
            }.map { list ->
                list.map { it.toHomeSalesShortEstate() }
            }
            .map { list ->
                list.first()
            }
    }

    // Toothpick finds this factory by its binary name HomeSalesRepository$$Factory.
    class `$Factory` : toothpick.Factory<HomeSalesRepository> {
        override fun createInstance(scope: Scope): HomeSalesRepository {
            // getTargetScope returns the passed scope unchanged, so Http is looked up in the
            // caller's scope.
            val instance = getTargetScope(scope).getInstance(Http::class.java)
            return HomeSalesRepository(instance)
        }

        override fun getTargetScope(scope: Scope): Scope = scope

        override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

        override fun hasScopeAnnotation(): Boolean = false
    }
}
