/*
 * Holds the outcome of one token request; only vendorName can be reassigned after construction.
 */
package app.account

data class TokenRetData(var vendorName: String?, val code: String?, val msg: String?, val carrierFailedResultData: String, val requestId: String?, val requestCode: Int, val token: String?)
