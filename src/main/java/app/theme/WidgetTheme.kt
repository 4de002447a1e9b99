/*
 * Supplies a fixed color scheme for widget content that ignores the app's style and dynamic-color
 * settings and switches only on darkTheme, which defaults to the system setting. Both schemes are
 * file-private, so their names do not clash with the same-named private schemes in AppTheme.kt.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Widget always uses Pink tone — independent of app theme
private val lightScheme = lightColorScheme(
    primary = Color(0xFFEC407A),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFFCE4EC),
    onPrimaryContainer = Color(0xFF880E4F),
    secondary = Color(0xFFE91E63),
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFF8BBD0),
    onSecondaryContainer = Color(0xFF880E4F),
    tertiary = Color(0xFFEC407A),
    onTertiary = Color.White,
    background = Color(0xFFFFFFFF),
    onBackground = Color(0xFF424242),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF424242),
    surfaceVariant = Color(0xFFF8F8F8),
    onSurfaceVariant = Color(0xFF616161),
    surfaceTint = Color(0xFFEC407A),
    error = Color(0xFFE53935),
    onError = Color.White,
    errorContainer = Color(0xFFFFEBEE),
    onErrorContainer = Color(0xFFB71C1C),
    outline = Color(0xFFE0E0E0),
    outlineVariant = Color(0xFFBDBDBD),
    scrim = Color(0x99000000)
)

/**
 * Sets fewer roles than the light scheme: secondary, tertiary, the error containers and the
 * outline variant come from darkColorScheme defaults.
 */
private val darkScheme = darkColorScheme(
    primary = Color(0xFFF48FB1),
    onPrimary = Color.Black,
    primaryContainer = Color(0xFF880E4F),
    onPrimaryContainer = Color(0xFFF8BBD0),
    background = Color(0xFF121212),
    onBackground = Color(0xFFF5F5F5),
    surface = Color(0xFF1E1E1E),
    onSurface = Color(0xFFF5F5F5),
    surfaceVariant = Color(0xFF2C2C2C),
    onSurfaceVariant = Color(0xFFBDBDBD),
    surfaceTint = Color(0xFFF48FB1),
    error = Color(0xFFEF5350),
    onError = Color.Black,
    outline = Color(0xFF424242),
    scrim = Color(0x99000000)
)

@Composable
fun WidgetPinkTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // No typography is passed, so widget content gets MaterialTheme's default typography rather
    // than the app's AppTypography.
    MaterialTheme(
        colorScheme = if (darkTheme) darkScheme else lightScheme,
        content = content
    )
}
