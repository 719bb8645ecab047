/*
 * Contract to query and set the genplan training shown flag.
 */
package com.quararo.objects.training.genplan

interface GenplanTrainingInteractor {
    fun isShowed(): Boolean
    fun trainingShowed()
}
