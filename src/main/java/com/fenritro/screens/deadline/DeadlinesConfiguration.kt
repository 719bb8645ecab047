/*
 * Builds the deadline picker's list in memory from the params, as a single page with group choice
 * mode and the header, loader and search flags off. An empty query returns every element; any
 * other query goes through findElements, which filters the flat header-then-values list while
 * keeping each value under its header.
 */
package com.fenritro.screens.deadline

import com.core.stuffs.android.collections.indexesOf
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class DeadlinesConfiguration(
    override val params: DeadlinesParams,
) : Configuration<DeadlinesParams>() {

    override val withHeaders = false
    override val withLoader = false
    override val withSearch = false
    override val mode = ChoiceMode.GROUP
    override val titleRes = R.string.shared_deadline_simple
    override val hintRes = titleRes
    override val isSinglePage = true

    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        Single.fromCallable {
            if (query.isEmpty()) {
                params.allDeadlines
            } else {
                params.allDeadlines.findElements(query)
            }
        }

    // A matching header brings all of its values; a matching value brings its header once
    private fun List<CheckableGroupElement>.findElements(query: String): List<CheckableGroupElement> {
        // Matching is a case-sensitive contains on each element's text.
        val matchingIndexes = indexesOf { it.text.contains(query) }

        val result = mutableListOf<CheckableGroupElement>()
        var lastWasHeader = false
        var header: CheckableGroupElement.Header? = null
        var headerWasAdded = false
        forEachIndexed { index, element ->
            if (lastWasHeader) {
                if (element is CheckableGroupElement.Value) {
                    result.add(element)
                    return@forEachIndexed
                }
                // The first non-value ends that run and then falls through to normal handling.
                lastWasHeader = false
            }
            if (element is CheckableGroupElement.Header) {
                header = element
                headerWasAdded = false
            }
            if (index in matchingIndexes) {
                when (element) {
                    is CheckableGroupElement.Header -> {
                        result.add(element)
                        lastWasHeader = true
                    }
                    is CheckableGroupElement.Value -> {
                        // Example: for [A, a1, a2] where only a1 and a2 match, a1 adds A and then
                        // a1, and a2 is added alone.
                        if (headerWasAdded) {
                            result.add(element)
                        } else {
                            header?.let { result.add(it) }
                            result.add(element)
                            headerWasAdded = true
                        }
                    }
                }
            }
        }

        return result
    }
}
