/*
 * Two-letter size suffixes recognized in the afs size attribute.
 */
package com.ralbenex.commonbase.utils

object SizeUnit {
    internal const val PX = "px"
    internal const val SP = "sp"
    internal const val EM = "em"
    internal const val DP = "dp"
}
