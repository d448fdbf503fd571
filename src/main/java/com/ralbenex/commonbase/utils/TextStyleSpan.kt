package com.ralbenex.commonbase.utils

import androidx.annotation.ColorInt

/**
 *  Example: <afs color="#72d66d">sadf</afs>
 */

internal class TextStyleSpan(
    @ColorInt val color: Int,
    val sizeValue: Float,
    val sizeUnit: String,
)
