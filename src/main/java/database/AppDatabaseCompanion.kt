package database

import android.content.Context
import androidx.room.Room
import app.spots.SpotMigrations
import com.zalbetec.app.data.AppDatabase

/**
 * The companion of AppDatabase (kind 21): builds the one database instance, with the migrations
 * 1 to 4 registered, and is the lock for that.
 */
class AppDatabaseCompanion(@JvmField val kind: Int) {
    fun getInstance(context: Context): AppDatabase {
        AppDatabase.instance?.let { return it }
        synchronized(this) {
            AppDatabase.instance?.let { return it }
            val db = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "zalbetec.db")
                .addMigrations(SpotMigrations.migration1To2, SpotMigrations.migration2To3, SpotMigrations.migration3To4)
                .build()
            AppDatabase.instance = db
            return db
        }
    }
}
