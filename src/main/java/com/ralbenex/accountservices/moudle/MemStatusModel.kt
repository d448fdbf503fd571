/*
 * Parcelable StringDataModel built with 2 that declares no properties of its own.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MemStatusModel: StringDataModel(2), Parcelable {
}
