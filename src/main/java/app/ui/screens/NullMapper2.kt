/*
 * Mapper that returns null for any input; DEFAULT is one shared instance.
 */
package app.ui.screens

class NullMapper2 : Function1<Any?, Nothing?> {
    override operator fun invoke(index: Any?): Nothing? {
        return null
    }

    companion object {
        val DEFAULT = NullMapper2()
    }
}
