package com.norrano.zltx.viewmodel

// The payment result is not used by this callback
object ConfirmPaymentCallback : (Boolean) -> Unit {
    /**
     * Both true and false are ignored, so calling this has no effect.
     */
    override fun invoke(confirmed: Boolean) {}
}
