/*
 * Constant page-count supplier that always returns four, used as a pager's pageCount.
 */
package app.ui.screens

object PagerFixedCount : () -> Int {
    override fun invoke(): Int = 4
}
