/*
 * A concrete repository that adds nothing to its base class beyond passing on the Http client.
 */
package com.quararo.objects.newhouseinnewcomplex

import network.Http

class NewHouseInNewComplexRepositoryImpl(http: Http) : BaseNewHouseInNewComplexRepository(http)
