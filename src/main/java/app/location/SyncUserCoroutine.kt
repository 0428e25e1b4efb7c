package app.location

suspend fun MainViewModel.syncUser(userId: String, displayName: String, email: String, token: String, avatarUrl: String, savePhoto: Boolean) { spotRepo.updateSpot(userId, displayName, email, token, avatarUrl); if (savePhoto) {
                val temp = captureTempFile()
                    // The photo is added only when the temp file exists and is non-empty.
                    if (temp.exists() && temp.length() > 0) spotRepo.addPhoto(userId, temp) } }
