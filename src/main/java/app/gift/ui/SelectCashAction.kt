/*
 * Click callback that sets the payment-method state to the literal "CASH".
 */
package app.gift.ui

import androidx.compose.runtime.MutableState

class SelectCashAction(
    private val paymentMethod: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        paymentMethod.value = "CASH"
    }
}
