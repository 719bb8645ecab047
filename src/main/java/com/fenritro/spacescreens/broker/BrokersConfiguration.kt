/*
 * Drives a single-choice broker picker: requestPage loads the city's brokers, filters them by
 * query and shows them as people cells, saving them in a list that mapResult later reads to turn
 * the selected ids into either the ids themselves or a broker object.
 */
package com.fenritro.spacescreens.broker

import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.uikit.topbar.TopBarMode
import com.quararo.mortgage.broker.BrokerInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import io.reactivex.Single

class BrokersConfiguration(
    private val brokerInteractor: BrokerInteractor,
    override val params: BrokersParams
) : Configuration<BrokersParams>() {
    override val mode: ChoiceMode =
        ChoiceMode.SINGLE_WITH_EXIT

    override val titleRes: Int? = R.string.mortgage_broker
    override val hintRes: Int? = titleRes
    override val startMode: TopBarMode = TopBarMode.CASUAL

    override val isSinglePage: Boolean = true

    /**
     * Filled only by requestPage and never cleared, so repeated queries can add the same broker
     * more than once; firstOrNull then returns the earliest copy.
     */
    private val brokers = mutableListOf<SpecialistSpace>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        return brokerInteractor
            .getBrokers(params.cityId)
            .map { list ->
                list.filter { it.fio.contains(query, true) }
            }
            .doOnSuccess {
                brokers.addAll(it)
            }
            .map { list ->
                list.map {
                    PeopleCellElement(
                        id = it.id,
                        text = it.fio,
                        position = it.position,
                        avatarUrl = it.photo
                    )
                }
            }
    }

    override fun mapResult(result: List<Long>): Single<Any?> {
        // fromCallable defers the lookup until subscription, so it sees whatever brokers have
        // loaded by then; an empty result makes first() throw, and the Single emits that as an
        // error.
        return Single.fromCallable {
            when (params.returnType) {
                ConfigurationParams.ReturnType.ID -> {
                    result
                }
                ConfigurationParams.ReturnType.VALUE -> {
                    // Looks up the loaded broker matching the first selected id
                    brokers.firstOrNull { it.id == result.first() }
                }
            }
        }
    }
}
