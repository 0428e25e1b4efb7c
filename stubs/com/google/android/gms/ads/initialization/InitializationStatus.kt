// Stand-in for AdMob's InitializationStatus, because AdMob (play-services-ads) is not served here.
package com.google.android.gms.ads.initialization

class InitializationStatus
