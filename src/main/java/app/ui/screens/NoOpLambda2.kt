package app.ui.screens

/** 無操作 Lambda () -> Unit */
class NoOpLambda2 : Function0<Unit> {
    override fun invoke() { /* 無操作 */ }
    companion object {
        /**
         * The class holds no state, so one shared instance suffices.
         */
        val NO_OP = NoOpLambda2()
    }
}
