package com.norrano.zltx.widget

class TodoAddCloseAction(val activity: TodoAddActivity) : () -> Unit {
    override fun invoke() {
        // Closes the add screen, the same as the dismiss and back actions.
        activity.finish()
    }

}
