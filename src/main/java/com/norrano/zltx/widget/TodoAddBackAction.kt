package com.norrano.zltx.widget

class TodoAddBackAction(val activity: TodoAddActivity) : () -> Unit {
    /**
     * Closes the add screen, the same as the close and dismiss actions.
     */
    override fun invoke() {
        activity.finish()
    }

}
