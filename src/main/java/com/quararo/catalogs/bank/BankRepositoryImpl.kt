/*
 * Bank repository that adds nothing to BaseBankRepositoryImpl and only forwards its box and HTTP
 * client.
 */
package com.quararo.catalogs.bank

import com.core.models.data.bank.BankEntity
import com.core.models.di.BankBox
import io.objectbox.Box
import network.Http

class BankRepositoryImpl(
    @BankBox bankBox: Box<BankEntity>,
    http: Http
) : BaseBankRepositoryImpl(
    bankBox, http
)
