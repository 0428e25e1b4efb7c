package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

// Colours of the app theme (MapThemes): a green primary, a sand secondary and an amber tertiary.
val DarkPrimary = Color(0xFFA9D18E)
val DarkSecondary = Color(0xFFD8C7A0)
val DarkTertiary = Color(0xFFF2B877)
val DarkBackground = Color(0xFF12160F)
val DarkSurface = Color(0xFF1A1F17)

val LightPrimary = Color(0xFF3F6B2B)
val LightPrimaryContainer = Color(0xFFC0E4A6)
val LightOnBackground = Color(0xFF1D1C16)
val LightSecondary = Color(0xFF6C5F40)
val LightTertiary = Color(0xFFB3732E)
val LightBackground = Color(0xFFF8F4EA)

/** The app's type scale: material3's default typography. */
val AppTypography = Typography()
