package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

/**
 * Common parent of the V1 reply data classes (Parcelable data classes with no-argument
 * constructors); it carries no state of its own.
 */
@Keep
open class BaseData
