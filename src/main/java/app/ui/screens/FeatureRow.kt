/*
 * Holds a feature name with one flag each for guest, normal and vip.
 */
package app.ui.screens

data class FeatureRow(
    val name: String,
    val guest: Boolean,
    val normal: Boolean,
    val vip: Boolean
)
