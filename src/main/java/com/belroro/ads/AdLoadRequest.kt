/*
 * Declares the LoadState int constants, checked by lint through IntDef. UNKNOWN is -1 and the
 * other four run from 0 to 3.
 */
package com.belroro.ads

import androidx.annotation.IntDef

class AdLoadRequest {


    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LoadState.LOADED, LoadState.LOADING, LoadState.FAILED, LoadState.SHOWED, LoadState.UNKNOWN)
    annotation class LoadState {
        companion object {
            const val UNKNOWN = -1
            const val LOADING = 0
            const val LOADED = 1
            const val FAILED = 2
            const val SHOWED = 3
        }
    }
}
