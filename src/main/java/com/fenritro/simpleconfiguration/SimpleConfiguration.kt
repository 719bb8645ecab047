package com.fenritro.simpleconfiguration

import androidx.annotation.StringRes
import com.fenritro.R
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import io.reactivex.Single

/**
 * Describes one selector screen. SimpleConfigurationClassMapper picks the concrete class from the
 * runtime type of its params.
 */
abstract class SimpleConfiguration<T : SimpleConfigurationParams> {

    abstract val params: T

    @get:StringRes
    abstract val titleRes: Int

    /**
     * Если данный флаг = true, значит выбор из селектора будет возвращен в виде
     * объекта [SimpleSelectorItem]
     * Если данный флаг = false, значит выбор из селектора будет возвращен в виде
     * Long id выбранного объекта
     */
    open val isSinglePage: Boolean = false

    /** false по умолчанию, чтобы экран возвращал CatalogItem,
     * а не CommonCatalogItem */
    open val useMapKit: Boolean = false

    /** Пока работает только с DaDataCatalogStrategy */
    open val withHeaders: Boolean = false

    open val withReturnedQuery: Boolean = false

    /**
     * Called for each page and search query, since search is on for every configuration.
     */
    abstract fun requestPage(page: Int, query: String): Single<List<SimpleSelectorItem>>

    /* Поиск будет добавлен ко всем конфигурациям */
    val withSearch: Boolean = true
    /**
     * Like withSearch, this is fixed to true. Subclasses cannot override it because it is not
     * open.
     */
    val withLoader: Boolean = true

    open val buttonTitleRes: Int = R.string.shared_done
    /** Использовать только при кастомном [buttonTitleRes],
     * в случае если не нужно дизаблить кнопку */
    open val buttonEnabled: Boolean = true

    abstract fun sendResult(selectedValue: SimpleSelectorItem)
}
