package network

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings of the app's one Json (the Retrofit converter): replies may carry keys the DTOs do not
 * declare.
 */
val JsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
