/*
 * Serializable record pairing a date string with a term, name and index.
 */
package app.util2

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input missing any key.
 */
@Serializable
data class SolarTermInfo(
    val date: String = "",
    val term: String = "",
    val name: String = "",
    val index: Int = 0
)
