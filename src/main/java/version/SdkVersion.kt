/*
 * Answers Android version checks from Build.VERSION and counts preview builds as well. A check
 * passes when SDK_INT has reached the target, or when SDK_INT is one level below and CODENAME
 * sorts at or after the target's codename. isCodenameAtLeast compares both names upper-cased in
 * Locale.ROOT and returns false for "REL", the codename of final releases. For example, SDK_INT 34
 * with CODENAME "VanillaIceCream" counts as Android 15.
 */
package version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * Utility class for Android version checks.
 */
object SdkVersion {

    // ================================================================ //
    // Constants
    // ================================================================ //

    const val NONE: Int = 0

    /**
     * Runs once, on first access to the object. Every query is guarded by API 30 (R) because
     * SdkExtensions exists only from that level.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    // ================================================================ //
    // Functions
    // ================================================================ //

    /**
     * Check if the development codename is at least the minimal version.
     */
    fun isCodenameAtLeast(
        minCodename: String,
        codename: String
    ): Boolean = !"REL".equals(codename) &&
        codename.uppercase(Locale.ROOT).compareTo(
            minCodename.uppercase(Locale.ROOT)
        ) >= 0

    /**
     * Check if the device is running Android 12 (API 31) or newer.
     */
    fun isAndroid12OrNewer(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        isCodenameAtLeast(
                            "S",
                            Build.VERSION.CODENAME
                        ))

    /**
     * Check if the device is running Android 15 (API 35) or newer.
     */
    fun isAndroid15OrNewer(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) true else
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME)
}
