/*
 * Immutable user-info UI state whose defaults describe a logged-out user with empty text fields
 * and no avatar.
 */
package app.account.uistate

data class UserInfoUiState(
    val isLoggedIn: Boolean = false,
    val isGoogle: Boolean = false,
    val userName: String = "",
    val userId: String = "",
    val avatarUrl: String? = null,
    val memberTitle: String = "",
    val memberContent: String = "",
    val memberBtnText: String = "",
)
