package app.util2

data class KidBadge(
    val id: String,
    val name: String,
    val icon: String,
    val desc: String
)
