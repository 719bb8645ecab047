/*
 * Storage contract for reading and setting the genplan training shown flag.
 */
package com.quararo.objects.training.genplan

interface GenplanTrainingRepository {
    fun isShowedGenplanTraining(): Boolean
    fun genplanTrainingShowed()
}
