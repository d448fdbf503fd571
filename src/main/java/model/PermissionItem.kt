package model

/** One permission of the app as the permission page lists it: its name, texts and grant state. */
data class PermissionItem(
    val permission: String,
    var title: String = "",
    var hint: String = "",
    var status: Int = -1,
    var protectionLevel: Int = -1
)
