/*
 * Concrete catalog repository that adds nothing to the base class and only passes Http through.
 */
package com.quararo.objects.newcomplex

import network.Http

class NewComplexCatalogRepositoryImpl(http: Http) : BaseNewComplexCatalogRepositoryImpl(http)
