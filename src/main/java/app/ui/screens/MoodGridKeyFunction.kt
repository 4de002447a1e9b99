/*
 * Turns a mood record into the key mood_grid_ followed by its id, which keeps it distinct from
 * event_ keys. One shared INSTANCE is reused.
 */
package app.ui.screens

import com.norrano.zltx.model.MoodRecord

internal class MoodGridKeyFunction : Function1<MoodRecord, Any> {

    override fun invoke(mood: MoodRecord): Any {
        return "mood_grid_${mood.id}"
    }

    companion object {
        val INSTANCE: MoodGridKeyFunction = MoodGridKeyFunction()
    }
}
