/*
 * Holds one badge's id, display name, icon and description.
 */
package app.util2

data class KidBadge(
    val badgeId: String,
    val name: String,
    val icon: String,
    val desc: String
)
