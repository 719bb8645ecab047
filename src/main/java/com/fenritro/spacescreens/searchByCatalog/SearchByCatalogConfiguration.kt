/*
 * Configures a generic catalog picker from its params. When the params carry preset values, the
 * list is served from them as one page. Otherwise pages of 50 are fetched from the search
 * interactor by catalog name and filters. Each page is filtered by the query, stored in
 * catalogValues and mapped to radio or check cells by choice mode. mapResult relies on those
 * stored values to turn chosen ids into a Catalog, so it only sees items that requestPage has
 * loaded.
 */
package com.fenritro.spacescreens.searchByCatalog

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.catalog.CatalogFilterFields
import com.veltario.models.data.catalog.search.Catalog
import com.veltario.models.data.catalog.search.CatalogValue
import com.quararo.catalogs.space.searchByCatalog.SearchByCatalogInteractor
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single

class SearchByCatalogConfiguration constructor(
    override val params: SearchByCatalogParams,
    private val searchByCatalogInteractor: SearchByCatalogInteractor
) :
    Configuration<SearchByCatalogParams>() {
    override val mode: ChoiceMode = params.choiceMode
    override val title: String? = params.title
    override val hint: String? = params.hint ?: params.title
    override val withSearch: Boolean = params.withSearch
    override val withHeaders: Boolean = params.withHeaders
    /**
     * Non-empty preset values switch the screen to a single local page with no paging.
     */
    override val isSinglePage: Boolean = !params.values.isNullOrEmpty()

    /**
     * Values gathered across every loaded page, used by mapResult. As a set, it does not add an
     * equal value twice.
     */
    private val catalogValues = mutableSetOf<CatalogValue>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return when {
            isSinglePage -> Single.just(params.values)
            else -> searchByCatalogInteractor.getByName(
                    params.catalogName ?: "",
                    params.forWhat,
                    PaginationParams.create(page, 50, query),
                    CatalogFilterFields(
                            params.objectClass?.let { listOf(it.id) }.orEmpty(),
                            params.objectType?.let { listOf(it.id) }.orEmpty(),
                            params.officeId?.let { listOf(it.toLong()) }.orEmpty(),
                            params.isNewBuilding
                    )
            )
        }
                .map {
                    // Case-insensitive title match, applied to both preset and fetched lists. For
                    // example, the query "bri" keeps "Brick".
                    it.filter { it.title.contains(query, true) }
                }
                .doOnSuccess { catalogValues.addAll(it) }
                .map { it.map(::mapCatalogValueToUiElement) }
    }

    override fun mapResult(result: List<Long>): Single<Any> {
        return Single.fromCallable {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (params.returnType) {
                // ID mode returns the selected ids unchanged.
                ConfigurationParams.ReturnType.ID -> result
                ConfigurationParams.ReturnType.VALUE -> {
                    val key = params.key
                    // Ids whose values were never loaded by requestPage are silently left out of
                    // the Catalog.
                    val values = catalogValues.filter { result.contains(it.id) }
                    // The multi flag in the result follows the screen's choice mode.
                    val isMulti = mode == ChoiceMode.MULTI
                    Catalog(key, values, isMulti)
                }
            }
        }
    }

    /**
     * Both single-choice modes render radio cells. Every other mode, including MULTI, renders
     * check cells.
     */
    private fun mapCatalogValueToUiElement(value: CatalogValue): Any = when (mode) {
        ChoiceMode.SINGLE_WITH_EXIT, ChoiceMode.SINGLE_WITH_CONTINUATION -> RadioCellElement(
                id = value.id,
                firstText = value.title
        )
        else -> CheckCellElement(
                id = value.id,
                firstText = value.title
        )
    }
}
