/*
 * Opens the gift book detail route by appending the book id to the route prefix. For example, id
 * "42" navigates to "gift_book_detail/42".
 */
package com.norrano.eventplanner

import androidx.navigation.NavHostController
import app.util2.navigateSafelyDefault
import kotlin.jvm.internal.Lambda

class GiftBookDetailNavLambda(
    private val navController: NavHostController
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(bookId: String) {
        navController.navigateSafelyDefault("gift_book_detail/" + bookId)
    }
}
