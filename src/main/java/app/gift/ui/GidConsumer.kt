/*
 * Adapts a gid callback into a Function1 and forwards each received string unchanged.
 */
package app.gift.ui


internal class GidConsumer(
    private val callback: (gid: String) -> Unit,
) : Function1<String, Unit> {

    override fun invoke(gid: String) {
        callback(gid)
    }
}
