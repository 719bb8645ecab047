/*
 * Empty class with no fields or members; only its type carries meaning.
 */
package com.quararo.objects.estate.photos

class SuccessResponse
