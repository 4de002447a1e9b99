/*
 * Navigates to the add-event route, adding the category id as a query argument only when a
 * category is flagged and its id is nonzero.
 */
package app.ui.screens

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0

class AddEventNavigation(val hasCategory: Boolean, val categoryId: Long, val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        if (hasCategory && categoryId != 0L)
            navController.navigate("add_event?categoryId=$categoryId")
        else
            navController.navigate("add_event")
    }
}
