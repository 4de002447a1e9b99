/*
 * Submits a habit form. When the name is not blank, it parses the numeric text states. In edit
 * mode it calls onSave with the habit's id, and otherwise it calls onSaveNew, passing the same ten
 * values in the same order.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Habit

class HabitFormSubmit(
    private val isEditMode: Boolean,
    private val habit: Habit?,
    private val onSave: (Long, String, String, String, String?, Int, Double?, String?, Double, Double, Int?) -> Unit,
    private val type: String,
    private val onSaveNew: (String, String, String, String?, Int, Double?, String?, Double, Double, Int?) -> Unit,
    private val nameState: MutableState<String>,
    private val frequencyState: MutableState<String>,
    private val targetState: MutableState<String>,
    private val stepState: MutableState<String>,
    private val weightState: MutableState<String>,
    private val priorityState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val unitState: MutableState<String>
): () -> Unit {
    override fun invoke(
    ) {
        // A blank or whitespace-only name makes the whole call a no-op, and no callback runs.
        if (nameState.value.isNotBlank()) {
            // Parsing is lenient: empty or malformed text becomes zero. Decimal text such as "2.5"
            // also gives 0 here, because toIntOrNull accepts only whole numbers.
            val targetCount = frequencyState.value.toIntOrNull() ?: 0
            val savingsTarget = targetState.value.toDoubleOrNull() ?: 0.0
            val savingsStep = stepState.value.toDoubleOrNull() ?: 0.0
            val weight = weightState.value.toDoubleOrNull() ?: 0.0
            val priority = priorityState.value.toIntOrNull() ?: 0
            when {
                // Edit mode without a habit falls through to onSaveNew, so the form then creates a
                // new habit instead.
                isEditMode && habit != null -> {
                    // Only the name is trimmed; description, category and unit are passed exactly
                    // as typed.
                    onSave(
                        habit.id,
                        nameState.value.trim(),
                        descriptionState.value,
                        type,
                        categoryState.value,
                        targetCount,
                        savingsTarget,
                        unitState.value,
                        savingsStep,
                        weight,
                        priority
                    )
                }

                else -> {
                    onSaveNew(
                        nameState.value.trim(),
                        descriptionState.value,
                        type,
                        categoryState.value,
                        targetCount,
                        savingsTarget,
                        unitState.value,
                        savingsStep,
                        weight,
                        priority
                    )
                }
            }
        }
    }

}
