/*
 * Holds a named to-do preset: title, note, time, the repeat rule settings and the reminder offset.
 */
package app.ui.screens

/**
 * name is the only required field. Every other field defaults to an empty string, zero or false.
 */
data class TodoTemplate(
    val name: String, val title: String = "", val note: String = "", val time: String = "",
    val repeatRule: Int = 0, val repeatInterval: Int = 0, val repeatDaysMask: Int = 0,
    val repeatOrdinal: Int = 0, val repeatWeekday: Int = 0, val isLastDay: Boolean = false,
    val weekNumber: Int = 0, val weekNumberDay: Int = 0, val isAdvanced: Boolean = false,
    val reminderMinutes: Int = 0
) {
    /**
     * Lists every constructor property in declaration order in the data-class style. Equality,
     * hashing and copy still come from the generated data-class members.
     */
    override fun toString(): String =
        "TodoTemplate(name=" + name + ", title=" + title + ", note=" + note + ", time=" + time +
            ", repeatRule=" + repeatRule + ", repeatInterval=" + repeatInterval +
            ", repeatDaysMask=" + repeatDaysMask + ", repeatOrdinal=" + repeatOrdinal + ", repeatWeekday=" + repeatWeekday +
            ", isLastDay=" + isLastDay + ", weekNumber=" + weekNumber + ", weekNumberDay=" + weekNumberDay +
            ", isAdvanced=" + isAdvanced + ", reminderMinutes=" + reminderMinutes + ")"
}
