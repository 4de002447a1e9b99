package app.theme

import androidx.compose.ui.graphics.Color

/** Roles of the default light scheme. */
object LightColorTokens {
    val primary = Color(0xFF6750A4)
    val onPrimary = Color(0xFFFFFFFF)
    val primaryContainer = Color(0xFFEADDFF)
    val onPrimaryContainer = Color(0xFF21005D)
    val inversePrimary = Color(0xFFD0BCFF)
    val secondary = Color(0xFF625B71)
    val onSecondary = Color(0xFFFFFFFF)
    val secondaryContainer = Color(0xFFE8DEF8)
    val onSecondaryContainer = Color(0xFF1D192B)
    val tertiary = Color(0xFF7D5260)
    val onTertiary = Color(0xFFFFFFFF)
    val tertiaryContainer = Color(0xFFFFD8E4)
    val onTertiaryContainer = Color(0xFF31111D)
    val background = Color(0xFFF5F5F5)
    val onBackground = Color(0xFF1C1B1F)
    val surface = Color(0xFFFFFFFF)
    val onSurface = Color(0xFF1C1B1F)
    val surfaceVariant = Color(0xFFE7E0EC)
    val onSurfaceVariant = Color(0xFF49454F)
    val surfaceTint = Color(0xFF6750A4)
    val inverseSurface = Color(0xFF313033)
    val inverseOnSurface = Color(0xFFF4EFF4)
    val error = Color(0xFFB3261E)
    val onError = Color(0xFFFFFFFF)
    val errorContainer = Color(0xFFF9DEDC)
    val onErrorContainer = Color(0xFF410E0B)
    val outline = Color(0xFF79747E)
    val outlineVariant = Color(0xFFCAC4D0)
    val scrim = Color(0xFF000000)
}

/** Roles of the default dark scheme. */
object DarkColorTokens {
    val primary = Color(0xFFD0BCFF)
    val onPrimary = Color(0xFF381E72)
    val primaryContainer = Color(0xFF4F378B)
    val onPrimaryContainer = Color(0xFFEADDFF)
    val inversePrimary = Color(0xFF6750A4)
    val secondary = Color(0xFFCCC2DC)
    val onSecondary = Color(0xFF332D41)
    val secondaryContainer = Color(0xFF4A4458)
    val onSecondaryContainer = Color(0xFFE8DEF8)
    val tertiary = Color(0xFFEFB8C8)
    val onTertiary = Color(0xFF492532)
    val tertiaryContainer = Color(0xFF633B48)
    val onTertiaryContainer = Color(0xFFFFD8E4)
    val background = Color(0xFF121212)
    val onBackground = Color(0xFFE6E1E5)
    val surface = Color(0xFF1E1E1E)
    val onSurface = Color(0xFFE6E1E5)
    val surfaceVariant = Color(0xFF49454F)
    val onSurfaceVariant = Color(0xFFCAC4D0)
    val surfaceTint = Color(0xFFD0BCFF)
    val inverseSurface = Color(0xFFE6E1E5)
    val inverseOnSurface = Color(0xFF313033)
    val error = Color(0xFFF2B8B5)
    val onError = Color(0xFF601410)
    val errorContainer = Color(0xFF8C1D18)
    val onErrorContainer = Color(0xFFF9DEDC)
    val outline = Color(0xFF938F99)
    val outlineVariant = Color(0xFF49454F)
    val scrim = Color(0xFF000000)
}

/** Roles of the warm style, light. */
object WarmLightColorTokens {
    val primary = Color(0xFFE07A3F)
    val onPrimary = Color(0xFFFFFFFF)
    val primaryContainer = Color(0xFFFFE0CC)
    val onPrimaryContainer = Color(0xFF4A1E00)
    val background = Color(0xFFFFF8F0)
    val onBackground = Color(0xFF3E2A1E)
    val surface = Color(0xFFFFFFFF)
    val onSurface = Color(0xFF3E2A1E)
    val surfaceVariant = Color(0xFFF7EBE0)
    val onSurfaceVariant = Color(0xFF6D5A4C)
    val error = Color(0xFFBA1A1A)
    val onError = Color(0xFFFFFFFF)
    val outline = Color(0xFFD8C2B2)
}

/** Roles of the warm style, dark. */
object WarmDarkColorTokens {
    val primary = Color(0xFFFFB68A)
    val onPrimary = Color(0xFF4F2300)
    val primaryContainer = Color(0xFF713500)
    val onPrimaryContainer = Color(0xFFFFDBC8)
    val background = Color(0xFF1E1611)
    val onBackground = Color(0xFFF0DFD5)
    val surface = Color(0xFF2A201A)
    val onSurface = Color(0xFFF0DFD5)
    val surfaceVariant = Color(0xFF52443A)
    val onSurfaceVariant = Color(0xFFD7C3B6)
    val error = Color(0xFFFFB4AB)
    val onError = Color(0xFF690005)
    val outline = Color(0xFF9F8D81)
}

/** Roles of the dark style. */
object DarkStyleColorTokens {
    val primary = Color(0xFF90CAF9)
    val onPrimary = Color(0xFF0D2A40)
    val primaryContainer = Color(0xFF1E3A52)
    val onPrimaryContainer = Color(0xFFD6E9FA)
    val background = Color(0xFF0E0E10)
    val onBackground = Color(0xFFE3E3E6)
    val surface = Color(0xFF1A1A1D)
    val onSurface = Color(0xFFE3E3E6)
    val surfaceVariant = Color(0xFF2A2A2E)
    val onSurfaceVariant = Color(0xFFB8B8BE)
    val error = Color(0xFFFFB4AB)
    val onError = Color(0xFF690005)
    val outline = Color(0xFF4A4A50)
}

/** Roles of the nature style, light. */
object NatureLightColorTokens {
    val primary = Color(0xFF4C8C4A)
    val onPrimary = Color(0xFFFFFFFF)
    val primaryContainer = Color(0xFFCDEBC7)
    val onPrimaryContainer = Color(0xFF0B2A0A)
    val background = Color(0xFFF6FAF2)
    val onBackground = Color(0xFF1B2A1A)
    val surface = Color(0xFFFFFFFF)
    val onSurface = Color(0xFF1B2A1A)
    val surfaceVariant = Color(0xFFE6EFE1)
    val onSurfaceVariant = Color(0xFF4F5D4C)
    val error = Color(0xFFBA1A1A)
    val onError = Color(0xFFFFFFFF)
    val outline = Color(0xFFB5C7AF)
}

/** Roles of the nature style, dark. */
object NatureDarkColorTokens {
    val primary = Color(0xFF9CD69A)
    val onPrimary = Color(0xFF0F3910)
    val primaryContainer = Color(0xFF265227)
    val onPrimaryContainer = Color(0xFFB8F2B4)
    val background = Color(0xFF101510)
    val onBackground = Color(0xFFDDE5D8)
    val surface = Color(0xFF1A201A)
    val onSurface = Color(0xFFDDE5D8)
    val surfaceVariant = Color(0xFF3E4A3C)
    val onSurfaceVariant = Color(0xFFBDCAB8)
    val error = Color(0xFFFFB4AB)
    val onError = Color(0xFF690005)
    val outline = Color(0xFF879483)
}
