/*
 * Runs one schema change on a Room database, chosen only by the constructor's step value and not
 * by its start and end versions. Room calls migrate when it upgrades across that version pair, so
 * callers must give each pair the matching step. Steps 0 to 2 change saved_spots and add
 * spot_photos, moving existing photo paths into it. Steps 3 to 8 and every other value change the
 * workspec-related tables.
 */
package app.spots

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.UUID

/**
 * Any step outside 0 to 8 falls into the else branch and adds out_of_quota_policy.
 */
class SpotMigration(
    startVersion: Int,
    endVersion: Int,
    val step: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        when (step) {
            0 -> {
                // The spotId foreign key cascades on delete, so removing a saved spot also removes
                // its photo rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spot_photos` (\n    `id` TEXT NOT NULL,\n    `spotId` TEXT NOT NULL,\n    `filePath` TEXT NOT NULL,\n    `sortIndex` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`spotId`) REFERENCES `saved_spots`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_spot_photos_spotId` ON `spot_photos` (`spotId`)")
                db.execSQL("ALTER TABLE saved_spots ADD COLUMN elapsedStartedAtEpochMs INTEGER")
                // Copy each existing single photo path into the new spot_photos table.
                val cursor: Cursor = db.query("SELECT id, photoAbsolutePath FROM saved_spots WHERE photoAbsolutePath IS NOT NULL")
                // The use block closes the cursor even if an insert below throws.
                cursor.use {
                    while (cursor.moveToNext()) {
                        val spotId = cursor.getString(0)
                        val photoPath = cursor.getString(1)
                        // Rows with a null path are skipped, so no row breaks the NOT NULL
                        // filePath column.
                        if (photoPath == null) continue
                        // Each copied path gets a new random UUID as its id and sortIndex 0. A
                        // spot with one stored path therefore becomes one photo row, first in
                        // order.
                        val args = arrayOfNulls<Any>(4)
                        args[0] = UUID.randomUUID().toString()
                        args[1] = spotId
                        args[2] = photoPath
                        args[3] = 0
                        db.execSQL("INSERT INTO spot_photos (id, spotId, filePath, sortIndex) VALUES (?, ?, ?, ?)", args)
                    }
                }
            }
            1 -> {
                db.execSQL("ALTER TABLE saved_spots ADD COLUMN category TEXT")
                // SQLite needs a default when it adds a NOT NULL column, so existing rows get 0.
                db.execSQL("ALTER TABLE saved_spots ADD COLUMN isFavorite INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE saved_spots ADD COLUMN isArchived INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE saved_spots ADD COLUMN pinColorArgb INTEGER")
            }
            2 -> {
                db.execSQL("ALTER TABLE saved_spots ADD COLUMN reminderCustomTitle TEXT")
                db.execSQL("ALTER TABLE saved_spots ADD COLUMN reminderCustomBody TEXT")
            }
            3 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // The alarm ids are copied into SystemIdInfo before alarmInfo is dropped on the
                // next line. Reversing the two would lose the data.
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo")
                db.execSQL("DROP TABLE IF EXISTS alarmInfo")
                // OR IGNORE skips rows that conflict with a constraint, so tags that already exist
                // do not abort the migration.
                db.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec")
            }
            4 -> db.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0")
            5 -> {
                // Existing rows get -1 in both new columns.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }
            6 -> db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            7 -> db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)")
            8 -> db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
            else -> db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
