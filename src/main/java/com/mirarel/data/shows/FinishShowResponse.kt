package com.mirarel.data.shows

/**
 * Answer of "v1/communicative/{eventId}/updateinfo". Callers only wait for it; no field is read.
 */
class FinishShowResponse
