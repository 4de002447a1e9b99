package com.norrano.zltx.widget

class TodoAddDismissAction(val activity: TodoAddActivity) : () -> Unit {
    override fun invoke() {
        // Closes the add screen, the same as the close and back actions.
        activity.finish()
    }

}
