/*
 * Marker type for bank repositories; it declares no members.
 */
package com.quararo.catalogs.bank

interface BankRepository
