/*
 * Replaces all of the score map's contents with each new map, so keys missing from it are dropped.
 */
package app.ui.screens

import androidx.compose.runtime.snapshots.SnapshotStateMap

private class ScoreMapCallback(
    private val scoreMap: SnapshotStateMap<Long, Int>
) : (Map<Long, Int>) -> Unit {

    override fun invoke(map: Map<Long, Int>) {
        scoreMap.clear()
        scoreMap.putAll(map)
    }
}
