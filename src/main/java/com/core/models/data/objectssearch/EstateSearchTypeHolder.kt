/*
 * Holds a mutable SearchType that starts as LIST until reassigned.
 */
package com.core.models.data.objectssearch

class EstateSearchTypeHolder {

    var searchType: SearchType = SearchType.LIST
}
