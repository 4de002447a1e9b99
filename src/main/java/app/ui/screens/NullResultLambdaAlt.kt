/*
 * Same as the other constant-null function: any input maps to null.
 */
package app.ui.screens

private object NullResultLambdaAlt : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
