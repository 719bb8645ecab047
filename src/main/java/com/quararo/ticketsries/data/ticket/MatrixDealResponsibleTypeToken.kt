/*
 * An internal TypeToken subclass that fixes the type argument to
 * Single<MatrixDealResponsibleResponse>, a single response object rather than a list.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.matrixdealresponsible.MatrixDealResponsibleResponse

import io.reactivex.Single

import network.types.TypeToken

internal class MatrixDealResponsibleTypeToken : TypeToken<Single<MatrixDealResponsibleResponse>>()
