package app.ui.screens

data class TodoTemplate(
    val name: String, val title: String = "", val note: String = "", val extraText: String = "",
    val repeatRule: Int = 0, val repeatInterval: Int = 0, val repeatDaysMask: Int = 0,
    val repeatOrdinal: Int = 0, val repeatValue: Int = 0, val isLastDay: Boolean = false,
    val weekNumber: Int = 0, val weekDaySelected: Int = 0, val isAdvanced: Boolean = false,
    val reminderMinutes: Int = 0
) {
    override fun toString(): String =
        "TodoTemplate(name=" + name + ", title=" + title + ", note=" + note + "" + extraText +
            ", repeatRule=" + repeatRule + ", repeatInterval=" + repeatInterval +
            ", repeatDaysMask=" + repeatDaysMask + ", repeatOrdinal=" + repeatOrdinal + "" + repeatValue +
            ", isLastDay=" + isLastDay + ", weekNumber=" + weekNumber + ", weekDaySelected=" + weekDaySelected +
            ", isAdvanced=" + isAdvanced + ", reminderMinutes=" + reminderMinutes + ""
}
