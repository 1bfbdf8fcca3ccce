/*
 * Holds one optional string from a backend reply, mutable and null by default.
 */
package com.brileren.hbi.commSdk.api.data.baby

data class BackendResponse(
    var stringValue: String? = null
)
