/*
 * Base for screen configurations: subclasses supply paged data through requestPage, plus a choice
 * mode and params. They may override texts, placeholders, the top bar start mode and the header,
 * search and loader flags. mapResult then turns the chosen ids into the screen's result and by
 * default returns them unchanged.
 */
package com.fenritro.configuration

import com.veltario.uikit.topbar.TopBarMode
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import io.reactivex.Single

abstract class Configuration<T : ConfigurationParams> {
    /**
     * Set only by attachAlertController and null until then.
     */
    private var alertController: AlertController? = null

    open val title: String? = null
    open val subtitleRes: Int? = null
    open val hint: String? = null
    open val titleRes: Int? = null
    open val hintRes: Int? = null
    open val queryEmptyRes: Int? = null
    open val isSinglePage: Boolean = false
    open val bannerTextRes: Int? = null
    private val returnType = ConfigurationParams.ReturnType.ID
    open val placeholderTitleRes: Int? = R.string.shared_nothing_found
    open val placeholderTextRes: Int? = R.string.errors_empty_request
    open val placeholderImageRes: Int? = null

    open val withHeaders: Boolean = true
    open val withSearch: Boolean = true
    open val withLoader: Boolean = true

    open val startMode: TopBarMode = TopBarMode.SEARCH

    abstract fun requestPage(page: Int, query: String): Single<List<Any>>

    /**
     * Wraps the ids in a Single without converting them; subclasses override this to turn ids into
     * a different result.
     */
    open fun mapResult(result: List<Long>): Single<out Any?> =
        Single.fromCallable { result }

    open fun onItemClickWithContinuation(id: Long) {
    }

    abstract val mode: ChoiceMode

    abstract val params: T

    fun attachAlertController(controller: AlertController) {
        alertController = controller
    }
}
