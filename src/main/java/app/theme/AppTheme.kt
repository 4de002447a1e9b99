/*
 * Picks a Material 3 color scheme from a dark flag, a style string and a dynamic-color switch,
 * applies it through MaterialTheme, and tints the Activity status bar to match. Seven private
 * schemes are built once from token objects, and DateCountdownTheme chooses one per composition.
 * The same scheme object feeds both the status-bar effect and MaterialTheme, so the bar and the
 * content agree. The effect derives the relative luminance of the scheme background to choose
 * light or dark status bar icons, using a per-thread scratch array reused across runs.
 */
package app.theme

import android.app.Activity
import android.graphics.Color as AndroidColor
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Used for any style other than warm, nature or dark when the dark flag is off; it maps the
 * primary, secondary, tertiary, surface, error and outline families from LightColorTokens.
 */
private val lightScheme = lightColorScheme(
    primary = LightColorTokens.primary,
    onPrimary = LightColorTokens.onPrimary,
    primaryContainer = LightColorTokens.primaryContainer,
    onPrimaryContainer = LightColorTokens.onPrimaryContainer,
    inversePrimary = LightColorTokens.inversePrimary,
    secondary = LightColorTokens.secondary,
    onSecondary = LightColorTokens.onSecondary,
    secondaryContainer = LightColorTokens.secondaryContainer,
    onSecondaryContainer = LightColorTokens.onSecondaryContainer,
    tertiary = LightColorTokens.tertiary,
    onTertiary = LightColorTokens.onTertiary,
    tertiaryContainer = LightColorTokens.tertiaryContainer,
    onTertiaryContainer = LightColorTokens.onTertiaryContainer,
    background = LightColorTokens.background,
    onBackground = LightColorTokens.onBackground,
    surface = LightColorTokens.surface,
    onSurface = LightColorTokens.onSurface,
    surfaceVariant = LightColorTokens.surfaceVariant,
    onSurfaceVariant = LightColorTokens.onSurfaceVariant,
    surfaceTint = LightColorTokens.surfaceTint,
    inverseSurface = LightColorTokens.inverseSurface,
    inverseOnSurface = LightColorTokens.inverseOnSurface,
    error = LightColorTokens.error,
    onError = LightColorTokens.onError,
    errorContainer = LightColorTokens.errorContainer,
    onErrorContainer = LightColorTokens.onErrorContainer,
    outline = LightColorTokens.outline,
    outlineVariant = LightColorTokens.outlineVariant,
    scrim = LightColorTokens.scrim
)

/**
 * Dark counterpart, chosen when darkTheme is true and style matches none of warm, nature or dark;
 * it maps the same roles from DarkColorTokens.
 */
private val darkScheme = darkColorScheme(
    primary = DarkColorTokens.primary,
    onPrimary = DarkColorTokens.onPrimary,
    primaryContainer = DarkColorTokens.primaryContainer,
    onPrimaryContainer = DarkColorTokens.onPrimaryContainer,
    inversePrimary = DarkColorTokens.inversePrimary,
    secondary = DarkColorTokens.secondary,
    onSecondary = DarkColorTokens.onSecondary,
    secondaryContainer = DarkColorTokens.secondaryContainer,
    onSecondaryContainer = DarkColorTokens.onSecondaryContainer,
    tertiary = DarkColorTokens.tertiary,
    onTertiary = DarkColorTokens.onTertiary,
    tertiaryContainer = DarkColorTokens.tertiaryContainer,
    onTertiaryContainer = DarkColorTokens.onTertiaryContainer,
    background = DarkColorTokens.background,
    onBackground = DarkColorTokens.onBackground,
    surface = DarkColorTokens.surface,
    onSurface = DarkColorTokens.onSurface,
    surfaceVariant = DarkColorTokens.surfaceVariant,
    onSurfaceVariant = DarkColorTokens.onSurfaceVariant,
    surfaceTint = DarkColorTokens.surfaceTint,
    inverseSurface = DarkColorTokens.inverseSurface,
    inverseOnSurface = DarkColorTokens.inverseOnSurface,
    error = DarkColorTokens.error,
    onError = DarkColorTokens.onError,
    errorContainer = DarkColorTokens.errorContainer,
    onErrorContainer = DarkColorTokens.onErrorContainer,
    outline = DarkColorTokens.outline,
    outlineVariant = DarkColorTokens.outlineVariant,
    scrim = DarkColorTokens.scrim
)

/**
 * The warm style sets only the primary, background, surface, surface variant, error and outline
 * roles; secondary, tertiary, the error containers and the rest keep the defaults of
 * lightColorScheme.
 */
private val warmLightScheme = lightColorScheme(
    primary = WarmLightColorTokens.primary,
    onPrimary = WarmLightColorTokens.onPrimary,
    primaryContainer = WarmLightColorTokens.primaryContainer,
    onPrimaryContainer = WarmLightColorTokens.onPrimaryContainer,
    background = WarmLightColorTokens.background,
    onBackground = WarmLightColorTokens.onBackground,
    surface = WarmLightColorTokens.surface,
    onSurface = WarmLightColorTokens.onSurface,
    surfaceVariant = WarmLightColorTokens.surfaceVariant,
    onSurfaceVariant = WarmLightColorTokens.onSurfaceVariant,
    error = WarmLightColorTokens.error,
    onError = WarmLightColorTokens.onError,
    outline = WarmLightColorTokens.outline
)

/**
 * Same subset of roles as warmLightScheme; unset roles take the darkColorScheme defaults.
 */
private val warmDarkScheme = darkColorScheme(
    primary = WarmDarkColorTokens.primary,
    onPrimary = WarmDarkColorTokens.onPrimary,
    primaryContainer = WarmDarkColorTokens.primaryContainer,
    onPrimaryContainer = WarmDarkColorTokens.onPrimaryContainer,
    background = WarmDarkColorTokens.background,
    onBackground = WarmDarkColorTokens.onBackground,
    surface = WarmDarkColorTokens.surface,
    onSurface = WarmDarkColorTokens.onSurface,
    surfaceVariant = WarmDarkColorTokens.surfaceVariant,
    onSurfaceVariant = WarmDarkColorTokens.onSurfaceVariant,
    error = WarmDarkColorTokens.error,
    onError = WarmDarkColorTokens.onError,
    outline = WarmDarkColorTokens.outline
)

/**
 * Chosen for style "dark" in both branches of the selection, so that style stays dark even when
 * darkTheme is false.
 */
private val darkStyleScheme = darkColorScheme(
    primary = DarkStyleColorTokens.primary,
    onPrimary = DarkStyleColorTokens.onPrimary,
    primaryContainer = DarkStyleColorTokens.primaryContainer,
    onPrimaryContainer = DarkStyleColorTokens.onPrimaryContainer,
    background = DarkStyleColorTokens.background,
    onBackground = DarkStyleColorTokens.onBackground,
    surface = DarkStyleColorTokens.surface,
    onSurface = DarkStyleColorTokens.onSurface,
    surfaceVariant = DarkStyleColorTokens.surfaceVariant,
    onSurfaceVariant = DarkStyleColorTokens.onSurfaceVariant,
    error = DarkStyleColorTokens.error,
    onError = DarkStyleColorTokens.onError,
    outline = DarkStyleColorTokens.outline
)

/**
 * Light variant of the nature style, with the same partial role set as the warm schemes.
 */
private val natureLightScheme = lightColorScheme(
    primary = NatureLightColorTokens.primary,
    onPrimary = NatureLightColorTokens.onPrimary,
    primaryContainer = NatureLightColorTokens.primaryContainer,
    onPrimaryContainer = NatureLightColorTokens.onPrimaryContainer,
    background = NatureLightColorTokens.background,
    onBackground = NatureLightColorTokens.onBackground,
    surface = NatureLightColorTokens.surface,
    onSurface = NatureLightColorTokens.onSurface,
    surfaceVariant = NatureLightColorTokens.surfaceVariant,
    onSurfaceVariant = NatureLightColorTokens.onSurfaceVariant,
    error = NatureLightColorTokens.error,
    onError = NatureLightColorTokens.onError,
    outline = NatureLightColorTokens.outline
)

/**
 * Dark variant of the nature style, picked when darkTheme is true or style is
 * unknown-but-dark-flagged; unset roles take darkColorScheme defaults.
 */
private val natureDarkScheme = darkColorScheme(
    primary = NatureDarkColorTokens.primary,
    onPrimary = NatureDarkColorTokens.onPrimary,
    primaryContainer = NatureDarkColorTokens.primaryContainer,
    onPrimaryContainer = NatureDarkColorTokens.onPrimaryContainer,
    background = NatureDarkColorTokens.background,
    onBackground = NatureDarkColorTokens.onBackground,
    surface = NatureDarkColorTokens.surface,
    onSurface = NatureDarkColorTokens.onSurface,
    surfaceVariant = NatureDarkColorTokens.surfaceVariant,
    onSurfaceVariant = NatureDarkColorTokens.onSurfaceVariant,
    error = NatureDarkColorTokens.error,
    onError = NatureDarkColorTokens.onError,
    outline = NatureDarkColorTokens.outline
)

/** Scratch array for the luminance check, one per thread. */
private val xyzTempArray = ThreadLocal<DoubleArray>()

/**
 * Wraps content in MaterialTheme with the chosen scheme and, outside edit mode, keeps the status
 * bar in step; darkTheme defaults to the system setting and dynamicColor is off unless the caller
 * turns it on.
 */
@Composable
fun DateCountdownTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    style: String = "default",
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Dynamic colors take priority over style only on Android 12 (API 31) and above; on older
        // versions a true dynamicColor is ignored and selection falls through to the style
        // branches.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context)
            else dynamicLightColorScheme(context)
        }
        // Style "dark" enters this branch whatever darkTheme is. Example: darkTheme false with
        // style "warm" goes to the else branch and yields warmLightScheme, while an unknown style
        // such as "sepia" yields lightScheme or darkScheme.
        darkTheme || style == "dark" -> when (style) {
            "warm" -> warmDarkScheme
            "nature" -> natureDarkScheme
            "dark" -> darkStyleScheme
            else -> darkScheme
        }
        else -> when (style) {
            "warm" -> warmLightScheme
            "nature" -> natureLightScheme
            "dark" -> darkStyleScheme
            else -> lightScheme
        }
    }

    val view = LocalView.current
    // Skipped in edit mode, as in an IDE preview, where there is no Activity window to change.
    if (!view.isInEditMode) {
        // Reruns only when style, darkTheme or dynamicColor changes; onDispose leaves the status
        // bar as set until the next run.
        DisposableEffect(style, darkTheme, dynamicColor) {
            // The view's context must be the Activity itself; if it is a wrapping context, this
            // cast throws ClassCastException.
            val window = (view.context as Activity).window
            // Sync status bar color with theme background
            @Suppress("DEPRECATION")
            window.statusBarColor = colorScheme.background.toArgb()
            val insetsController = WindowInsetsControllerCompat(window, view)
            // Sync icon color
            val backgroundArgb = colorScheme.background.toArgb()
            // Fetches this thread's three-element buffer or creates it on first use; after the
            // first run on a thread, no new array is allocated.
            val tempArray = xyzTempArray
            var xyz: DoubleArray? = tempArray.get()
            if (xyz == null) {
                xyz = DoubleArray(3)
                tempArray.set(xyz)
            }
            // Only the RGB channels enter the luminance, so any alpha in the background color is
            // ignored.
            val red = AndroidColor.red(backgroundArgb)
            val green = AndroidColor.green(backgroundArgb)
            val blue = AndroidColor.blue(backgroundArgb)
            if (xyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            // sRGB components to linear light, then to CIE XYZ; Y is the relative luminance
            val redSrgb = red / 255.0
            // Values below the sRGB threshold use the linear segment and the rest use the 2.4
            // power curve; for example, 128/255 ≈ 0.502 becomes ((0.502 + 0.055) / 1.055)^2.4 ≈
            // 0.216.
            val redLinear = if (redSrgb < 0.04045) redSrgb / 12.92 else Math.pow((redSrgb + 0.055) / 1.055, 2.4)
            val greenSrgb = green / 255.0
            val greenLinear = if (greenSrgb < 0.04045) greenSrgb / 12.92 else Math.pow((greenSrgb + 0.055) / 1.055, 2.4)
            val blueSrgb = blue / 255.0
            val blueLinear = if (blueSrgb < 0.04045) blueSrgb / 12.92 else Math.pow((blueSrgb + 0.055) / 1.055, 2.4)
            xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
            // Y is a weighted sum in which green carries the most weight; it is scaled to 0–100
            // here and divided back at the comparison, so white gives 100 and black gives 0.
            xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
            xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
            // The threshold is 0.5 on relative luminance: mid gray (128, 128, 128) gives Y ≈ 0.216
            // and counts as dark, while white gives 1.0 and counts as light.
            val isLightBackground = xyz[1] / 100.0 > 0.5
            // True asks the system for dark icons suited to a light bar; false gives light icons
            // for a dark bar.
            insetsController.isAppearanceLightStatusBars = isLightBackground
            onDispose {}
        }
    }

    // Typography is the same for every scheme; only the colors vary with the parameters.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography.typography,
        content = content
    )
}
