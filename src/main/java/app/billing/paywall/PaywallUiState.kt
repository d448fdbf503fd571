/*
 * Holds the immutable paywall screen state: the product list with the chosen position, display
 * texts, visibility and progress flags, the product tied to payment method, and an optional error.
 */
package app.billing.paywall

import androidx.compose.ui.text.AnnotatedString
import com.ralbenex.accountservices.moudle.v2.ProductDataV2

data class PaywallUiState(
    val products: List<ProductDataV2> = emptyList(),
    val selectedIndex: Int = -1,
    val productDescription: String = "",
    val payButtonText: AnnotatedString = AnnotatedString(""),
    val subscriptionInstructions: String = "",
    val agreementText: AnnotatedString = AnnotatedString(""),
    val serviceDescriptionText: AnnotatedString = AnnotatedString(""),
    val agreementChecked: Boolean = false,
    val showAgreement: Boolean = false,
    val showSubscriptionInstructions: Boolean = false,
    val showRestoreMembership: Boolean = false,
    val backVisible: Boolean = true,
    val isLoadingProducts: Boolean = false,
    val isPaying: Boolean = false,
    val showAgreementConfirmDialog: Boolean = false,
    val paymentMethodProduct: ProductDataV2? = null,
    val errorMessage: String? = null
) {
    /**
     * getOrNull returns null for -1 or any out-of-range index (index 3 with three products, for
     * example), so reading this never throws.
     */
    val selectedProduct: ProductDataV2?
        get() = products.getOrNull(selectedIndex)
}
