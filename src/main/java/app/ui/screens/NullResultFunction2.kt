/*
 * One shared instance whose function maps every input, null included, to null.
 */
package app.ui.screens

private class NullResultFunction2 : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return null
    }

    private companion object {
        val INSTANCE = NullResultFunction2()
    }
}
