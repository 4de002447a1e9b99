package app.ui.screens

class BiometricAuthCallback(
    private val onResult: kotlin.Function1<kotlin.Boolean, kotlin.Unit>,
) : r.q_2.a_2() {
    override fun a(errString: kotlin.CharSequence) {
        return
    }

    override fun b(result: r.q_2.b_2) {
        // This is the only path that calls onResult, always with true.
        onResult.invoke(true)
        return
    }
}
