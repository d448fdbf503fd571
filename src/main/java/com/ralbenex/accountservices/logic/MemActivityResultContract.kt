package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the member page (Mem's intent); the result is the page's result code. */
class MemActivityResultContract : ActivityResultContract<Unit, Int>() {
    /**
     * The input is Unit, so every launch opens the same configured member activity.
     */
    override fun createIntent(context: Context, input: Unit): Intent = Mem.instance.createMemIntent(context)

    /**
     * Only the result code; the page's result Intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
