/*
 * States published by UpdateEstateHolder: the initial Empty, Content, or a status change with its
 * reason.
 */
package com.mirarel.businessspace.estate

sealed class UpdateEstateState {

    object Empty : UpdateEstateState()

    object Content : UpdateEstateState()

    data class ChangeStatusByPrepared(
        val reason: String
    ) : UpdateEstateState()

}
