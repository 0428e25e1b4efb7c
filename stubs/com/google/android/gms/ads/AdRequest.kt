// Stand-in for AdMob's AdRequest, because AdMob (play-services-ads) is not served here.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
