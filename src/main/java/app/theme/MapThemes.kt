/*
 * Supplies Material 3 light and dark color schemes and a composable that wraps content in
 * MaterialTheme using one of them with AppTypography. The choice is recomputed on each composition
 * from the themeMode string and the night-mode bits of the current configuration.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

// Light and dark color schemes, picked by the theme mode or the system night mode
object MapThemes {

    /**
     * Any color role not listed here keeps darkColorScheme's default.
     */
    val darkColors = darkColorScheme(
        primary            = DarkPrimary,
        onPrimary          = Color(0xFF1A2A12),
        primaryContainer   = Color(0xFF2A3A21),
        onPrimaryContainer = Color(0xFFE4F2D7),
        secondary          = DarkSecondary,
        onSecondary        = Color(0xFF241E12),
        tertiary           = DarkTertiary,
        onTertiary         = Color(0xFF2C1B07),
        background         = DarkBackground,
        onBackground       = Color(0xFFE8E2D5),
        surface            = DarkSurface,
        onSurface          = Color(0xFFE8E2D5),
        surfaceVariant     = Color(0xFF2B3228),
        onSurfaceVariant   = Color(0xFFC4BEAE),
        outline            = Color(0xFF7F796C),
    )

    /**
     * Any color role not listed here keeps lightColorScheme's default.
     */
    val lightColors = lightColorScheme(
        primary              = LightPrimary,
        onPrimary            = Color.White,
        primaryContainer     = LightPrimaryContainer,
        onPrimaryContainer   = LightOnBackground,
        secondary            = LightSecondary,
        onSecondary          = Color.White,
        secondaryContainer   = Color(0xFFDCE8D0),
        onSecondaryContainer = LightOnBackground,
        tertiary             = LightTertiary,
        onTertiary           = LightOnBackground,
        background           = LightBackground,
        onBackground         = LightOnBackground,
        surface              = Color(0xFFFFFBF3),
        onSurface            = LightOnBackground,
        surfaceVariant       = Color(0xFFE9DFC9),
        onSurfaceVariant     = Color(0xFF3B3B34),
        outline              = Color(0xFF8B826E),
    )

    @Composable
    fun ApplyMapTheme(
        themeMode: String,
        content: @Composable () -> Unit,
    ) {
        // Masks uiMode down to its night bits so that other mode flags do not affect the
        // comparison; because LocalConfiguration is read, a configuration change recomposes with
        // the new value.
        val isSystemDark = (LocalConfiguration.current.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES

        // Only the exact lowercase strings "dark" and "light" force a mode; any other value, such
        // as "Dark", follows the system setting.
        val isDark = when (themeMode) {
            "dark"   -> true
            "light"  -> false
            else     -> isSystemDark
        }

        MaterialTheme(
            colorScheme = if (isDark) darkColors else lightColors,
            typography = AppTypography,
            content = content,
        )
    }
}
