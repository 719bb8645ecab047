/*
 * Persists the genplan training flag as a boolean in KeyValueStorage under one fixed key. It reads
 * false until genplanTrainingShowed writes true, and nothing here clears it.
 */
package com.quararo.objects.training.genplan

import com.dratatix.KeyValueStorage

class GenplanTrainingRepositoryImpl(
    private val keyValueStorage: KeyValueStorage
) : GenplanTrainingRepository {
    override fun isShowedGenplanTraining(): Boolean = keyValueStorage.getBoolean(IS_SHOWED_GENPLAN_TRAINING, false)
    override fun genplanTrainingShowed() = keyValueStorage.putBoolean(IS_SHOWED_GENPLAN_TRAINING, true)

    companion object {
        private const val IS_SHOWED_GENPLAN_TRAINING = "IS_SHOWED_GENPLAN_TRAINING"
    }
}
