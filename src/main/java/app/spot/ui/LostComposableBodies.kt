package app.spot.ui

import androidx.compose.runtime.Composer

// Holders of the composable bodies that MainComposables, SettingsComposables and OnboardingComposables
// wrap. The minified build merged those bodies into these classes (one static instance per body), but
// no first-commit file contains them, so what each one drew is unknown: every body here draws nothing
// and only skips its group when the composer allows it.

class SavedSpotDao private constructor() : LostBody() {
    companion object {
        @JvmField val mainLambda1 = SavedSpotDao()
        @JvmField val mainLambda2 = SavedSpotDao()
        @JvmField val mainLambda3 = SavedSpotDao()
        @JvmField val mainLambda5 = SavedSpotDao()
        @JvmField val mainLambda8 = SavedSpotDao()
        @JvmField val mainLambda13 = SavedSpotDao()
        @JvmField val mainLambda19 = SavedSpotDao()
        @JvmField val mainLambda22 = SavedSpotDao()
        @JvmField val mainLambda23 = SavedSpotDao()
        @JvmField val mainLambda26 = SavedSpotDao()
        @JvmField val mainLambda27 = SavedSpotDao()
        @JvmField val onboardingLambda1 = SavedSpotDao()
        @JvmField val onboardingLambda2 = SavedSpotDao()
        @JvmField val onboardingLambda3 = SavedSpotDao()
        @JvmField val settingsLambda1 = SavedSpotDao()
        @JvmField val settingsLambda12 = SavedSpotDao()
    }
}

class SavedSpotInsertAdapter private constructor() : LostBody() {
    companion object {
        @JvmField val mainLambda10 = SavedSpotInsertAdapter()
        @JvmField val mainLambda11 = SavedSpotInsertAdapter()
        @JvmField val mainLambda12 = SavedSpotInsertAdapter()
        @JvmField val mainLambda14 = SavedSpotInsertAdapter()
        @JvmField val mainLambda15 = SavedSpotInsertAdapter()
        @JvmField val mainLambda16 = SavedSpotInsertAdapter()
        @JvmField val mainLambda17 = SavedSpotInsertAdapter()
        @JvmField val mainLambda18 = SavedSpotInsertAdapter()
        @JvmField val onboardingLambda4 = SavedSpotInsertAdapter()
        @JvmField val onboardingLambda5 = SavedSpotInsertAdapter()
        @JvmField val onboardingLambda6 = SavedSpotInsertAdapter()
        @JvmField val onboardingLambda7 = SavedSpotInsertAdapter()
    }
}

class ScreenLambdas private constructor() : LostBody() {
    companion object {
        @JvmField val mainLambda4 = ScreenLambdas()
        @JvmField val mainLambda6 = ScreenLambdas()
        @JvmField val mainLambda7 = ScreenLambdas()
        @JvmField val mainLambda9 = ScreenLambdas()
        @JvmField val mainLambda20 = ScreenLambdas()
        @JvmField val mainLambda21 = ScreenLambdas()
        @JvmField val mainLambda24 = ScreenLambdas()
        @JvmField val mainLambda25 = ScreenLambdas()
        @JvmField val settingsLambda3 = ScreenLambdas()
        @JvmField val settingsLambda6 = ScreenLambdas()
        @JvmField val settingsLambda9 = ScreenLambdas()
        @JvmField val settingsLambda10 = ScreenLambdas()
        @JvmField val settingsLambda11 = ScreenLambdas()
        @JvmField val settingsLambda18 = ScreenLambdas()
        @JvmField val settingsLambda19 = ScreenLambdas()
        @JvmField val settingsLambda23 = ScreenLambdas()
        @JvmField val settingsLambda24 = ScreenLambdas()
        @JvmField val settingsLambda25 = ScreenLambdas()
        @JvmField val settingsLambda28 = ScreenLambdas()
        @JvmField val settingsLambda29 = ScreenLambdas()
        @JvmField val settingsLambda30 = ScreenLambdas()
        @JvmField val settingsLambda31 = ScreenLambdas()
        @JvmField val settingsLambda32 = ScreenLambdas()
    }
}

class SettingsLambdas private constructor() : LostBody() {
    companion object {
        @JvmField val settingsLambda2 = SettingsLambdas()
        @JvmField val settingsLambda4 = SettingsLambdas()
        @JvmField val settingsLambda5 = SettingsLambdas()
        @JvmField val settingsLambda7 = SettingsLambdas()
        @JvmField val settingsLambda8 = SettingsLambdas()
        @JvmField val settingsLambda13 = SettingsLambdas()
        @JvmField val settingsLambda14 = SettingsLambdas()
        @JvmField val settingsLambda15 = SettingsLambdas()
        @JvmField val settingsLambda16 = SettingsLambdas()
        @JvmField val settingsLambda17 = SettingsLambdas()
        @JvmField val settingsLambda20 = SettingsLambdas()
        @JvmField val settingsLambda21 = SettingsLambdas()
        @JvmField val settingsLambda22 = SettingsLambdas()
        @JvmField val settingsLambda26 = SettingsLambdas()
        @JvmField val settingsLambda27 = SettingsLambdas()
        @JvmField val settingsLambda33 = SettingsLambdas()
        @JvmField val settingsLambda34 = SettingsLambdas()
        @JvmField val settingsLambda35 = SettingsLambdas()
        @JvmField val settingsLambda36 = SettingsLambdas()
    }
}

/** A body whose drawing is lost: it draws nothing and only skips its group when the composer allows it. */
abstract class LostBody : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
