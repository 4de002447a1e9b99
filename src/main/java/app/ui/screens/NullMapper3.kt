/*
 * Lambda that returns null for any index it is given.
 */
package app.ui.screens

val NullMapper3 = { _: Int -> null }
