package app.util2

/**
 * 节日数据类
 */
data class Festival(
    val name: String,
    val type: FestivalType
)
