/*
 * Source-only annotation whose constants hold the plan1 and plan2 strings.
 */
package com.ralbenex.accountservices.grade

@Retention(AnnotationRetention.SOURCE)
annotation class Plan {
    companion object {
        const val PLAN1_DAY = "plan1"

        const val PLAN2_COUNT = "plan2"
    }
}
