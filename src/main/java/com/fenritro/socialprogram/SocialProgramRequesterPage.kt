/*
 * Offers all special programs as one page of selector items, each built from a program's id and
 * title; only page 1 loads them, and other pages get an empty list.
 */
package com.fenritro.socialprogram

import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class SocialProgramRequesterPage(private val specialProgramInteractor: SpecialProgramsInteractor) : RequesterPage {

    override val singlePage: Boolean = true

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        if (page == 1) {
            return specialProgramInteractor.singleGet().map { it -> it.map { SelectorItem(it.id, it.title) } }
        } else {
            return Single.just(emptyList())
        }
    }
}
