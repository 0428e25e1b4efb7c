// The library bodies merged into this class (kinds 1 and 6, get, dispatchRequest) use
// compose-ui-text and datatransport members that are not public.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spots

import android.app.Application
import android.os.CancellationSignal
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsicInfo
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.getLocalSpanStyles
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.load.StartSyncCoroutine
import app.load.UploadSpotsCoroutine
import app.location.SettingsActionHandler
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.AutoValue_EventInternal
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.model.SnapshotVersion
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.zalbetec.app.data.AppDatabase
import com.zalbetec.app.data.AppDatabase_Impl
import com.zalbetec.app.data.SavedSpotEntity
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Serves several unrelated roles from one class, chosen by the constructor and recorded in kind,
 * while the five untyped fields hold different objects for each role. The database role wraps a
 * Room database with an insert adapter and three delete statements, and offers suspend writes,
 * deletes, one-shot queries and flows over saved_spots. The remote role holds the Application,
 * Firestore, Storage and Auth, builds cloud references and runs sync and upload on the IO
 * dispatcher. The text role splits an annotated string into styled paragraphs with lazy width
 * intrinsics, and get, dispatchRequest and toString read the same fields for transport scheduling
 * and event printing. Most methods cast the fields, so calling one on an instance of another kind
 * throws ClassCastException.
 */
class SpotDataSource : ParagraphIntrinsics, Factory<Any> {

    /** Selects the role of this instance: 0 database access, 1 paragraph intrinsics, 4 remote repository, 6 remote event. */
    @JvmField
    val kind: Int

    /**
     * First of five shared slots; its content depends on kind (database, Application, annotated
     * string, executor provider, transport context or snapshot version), and each method casts it
     * to what its role expects.
     */
    @JvmField
    val context: Any?

    @JvmField
    val dependency: Any?

    @JvmField
    val store: Any?

    @JvmField
    val storage: Any?

    @JvmField
    val auth: Any?

    constructor(
        context: Any?,
        dependency: Any?,
        store: Any?,
        storage: Any?,
        serializer: Any?,
        kind: Int
    ) {
        // Stores the arguments in order without checks; the serializer argument ends up in auth,
        // which dispatchRequest and get later cast to a runtime or provider.
        this.kind = kind
        this.context = context
        this.dependency = dependency
        this.store = store
        this.storage = storage
        this.auth = serializer
    }

    /**
     * Fetches the Firebase singletons once, here, so spotDocument, photoReference and
     * currentUserId reuse them.
     */
    constructor(application: Application, settingsActionHandler: SettingsActionHandler) {
        kind = 4

        context = application
        dependency = settingsActionHandler

        store = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        auth = FirebaseAuth.getInstance()
    }

    /**
     * Builds the text role; store and storage become lazy width values and auth becomes the
     * ParagraphIntrinsicInfo list, assigned last.
     */
    constructor(
        annotatedString: AnnotatedString,
        style: TextStyle,
        placeholders: List<AnnotatedString.Range<Placeholder>>,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver
    ) {
        kind = 1

        context = annotatedString
        dependency = placeholders

        val lazyMode = LazyThreadSafetyMode.NONE
        // Computed on first read without locking, after auth is set: the largest minIntrinsicWidth
        // among the paragraphs, or 0f for an empty list.
        this@SpotDataSource.store = lazy(lazyMode) {
            (this@SpotDataSource.auth as List<*>).maxOfOrNull {
                (it as ParagraphIntrinsicInfo).intrinsics.minIntrinsicWidth
            } ?: 0f
        }
        this@SpotDataSource.storage = lazy(lazyMode) {
            (this@SpotDataSource.auth as List<*>).maxOfOrNull {
                (it as ParagraphIntrinsicInfo).intrinsics.maxIntrinsicWidth
            } ?: 0f
        }

        // Split the text into ranges that each carry one paragraph style.
        val defaultParagraphStyle = style.paragraphStyle
        // The gap check assumes style ranges are sorted and do not overlap; with text length 10
        // and one style at 3..6 the result is [0,3) default, [3,6) merged, [6,10) default.
        val length = annotatedString.text.length
        val paragraphStyles = annotatedString.paragraphStylesOrNull ?: emptyList()
        val paragraphRanges = ArrayList<AnnotatedString.Range<ParagraphStyle>>()
        var lastEnd = 0
        for (range in paragraphStyles) {
            val start = range.start
            if (start != lastEnd) {
                paragraphRanges.add(AnnotatedString.Range(defaultParagraphStyle, lastEnd, start))
            }
            val merged = defaultParagraphStyle.merge(range.item)
            lastEnd = range.end
            paragraphRanges.add(AnnotatedString.Range(merged, start, lastEnd))
        }
        if (lastEnd != length) {
            paragraphRanges.add(AnnotatedString.Range(defaultParagraphStyle, lastEnd, length))
        }
        // Empty text with no styles leaves the list empty, so one [0,0) default paragraph is added
        // and at least one paragraph always exists.
        if (paragraphRanges.isEmpty()) {
            paragraphRanges.add(AnnotatedString.Range(defaultParagraphStyle, 0, 0))
        }

        val infoList = ArrayList<ParagraphIntrinsicInfo>(paragraphRanges.size)
        for (range in paragraphRanges) {
            val start = range.start
            val end = range.end
            // An empty range uses an empty string directly instead of taking a substring.
            val paragraphText = if (start != end) annotatedString.text.substring(start, end) else ""
            val paragraphString = AnnotatedString(
                paragraphText,
                annotatedString.getLocalSpanStyles(start, end),
                null,
                null
            )
            var paragraphStyle = range.item
            // A paragraph with no direction inherits the default style's direction, so mixed
            // paragraphs still resolve a direction.
            if (paragraphStyle.textDirection == TextDirection.Unspecified) {
                paragraphStyle = ParagraphStyle(
                    paragraphStyle.textAlign,
                    defaultParagraphStyle.textDirection,
                    paragraphStyle.lineHeight,
                    paragraphStyle.textIndent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.textMotion
                )
            }
            // Merging onto the default fills any field the paragraph style leaves unset.
            val paragraphTextStyle = TextStyle(style.spanStyle, defaultParagraphStyle.merge(paragraphStyle))
            val spanStyles = paragraphString.spanStyles

            // Keeps only placeholders that touch this paragraph's range.
            val intersecting = ArrayList<AnnotatedString.Range<Placeholder>>(placeholders.size)
            for (placeholder in placeholders) {
                if (intersect(start, end, placeholder.start, placeholder.end)) {
                    intersecting.add(placeholder)
                }
            }
            val localPlaceholders = ArrayList<AnnotatedString.Range<Placeholder>>(intersecting.size)
            for (placeholder in intersecting) {
                // A placeholder must lie fully inside the paragraph and is shifted to local
                // offsets: 4..5 in paragraph 3..6 becomes 1..2, while 5..7 throws.
                if (start <= placeholder.start && placeholder.end <= end) {
                    localPlaceholders.add(
                        AnnotatedString.Range(placeholder.item, placeholder.start - start, placeholder.end - start)
                    )
                } else {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
            }

            val intrinsics = AndroidParagraphIntrinsics(
                paragraphText,
                paragraphTextStyle,
                spanStyles,
                localPlaceholders,
                fontFamilyResolver,
                density
            )
            infoList.add(ParagraphIntrinsicInfo(intrinsics, start, end))
        }
        // Assigned last because the lazy widths and hasStaleResolvedFonts read this list.
        this@SpotDataSource.auth = infoList
    }

    /**
     * Database role; storage is the statement deleteById runs and auth the one deleteAll runs.
     */
    constructor(database: AppDatabase_Impl) {
        kind = 0

        context = database
        dependency = SpotInsertAdapter(database, 0)
        store = SpotStatement(database, 0)
        storage = SpotStatement(database, 1)
        auth = SpotStatement(database, 2)
    }

    /**
     * Keys match the entity's field names; updatedAt is a server timestamp sentinel that Firestore
     * replaces with its own time when the document is written.
     */
    fun entityToMap(spot: SavedSpotEntity): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["id"] = spot.id
        map["label"] = spot.label
        map["latitude"] = spot.latitude
        map["longitude"] = spot.longitude
        map["createdAtEpochMs"] = spot.createdAtEpochMs
        map["note"] = spot.note
        map["photoAbsolutePath"] = spot.photoAbsolutePath
        map["reminderEndEpochMs"] = spot.reminderEndEpochMs
        map["elapsedStartedAtEpochMs"] = spot.elapsedStartedAtEpochMs
        map["category"] = spot.category
        map["isFavorite"] = spot.isFavorite
        map["isArchived"] = spot.isArchived
        map["pinColorArgb"] = spot.pinColorArgb
        map["reminderCustomTitle"] = spot.reminderCustomTitle
        map["reminderCustomBody"] = spot.reminderCustomBody
        map["updatedAt"] = FieldValue.serverTimestamp()
        return map
    }

    suspend fun upsert(savedSpotEntity: SavedSpotEntity) {
        // Write mode 0 is passed to the shared callable; the true flag makes Room run it inside a
        // transaction.
        val callable = SavedSpotWriteCallable(this, savedSpotEntity, 0)
        CoroutinesRoom.execute(context as AppDatabase_Impl, true, callable)
    }

    suspend fun update(savedSpotEntity: SavedSpotEntity) {
        // Same path as upsert with write mode 1.
        val callable = SavedSpotWriteCallable(this, savedSpotEntity, 1)
        CoroutinesRoom.execute(context as AppDatabase_Impl, true, callable)
    }

    suspend fun deleteById(spotId: String) {
        // Binds spotId to the statement's single parameter.
        runStatement(storage as SpotStatement, spotId)
    }

    suspend fun deleteAll() {
        // Runs without binding, so the statement must have no parameters.
        runStatement(auth as SpotStatement, null)
    }

    /** Runs one delete statement in a transaction, binding [arg] at index 1 when given. */
    private suspend fun runStatement(statement: SpotStatement, arg: String?) {
        val db = context as AppDatabase_Impl
        CoroutinesRoom.execute(db, true, Callable {
            // The statement is borrowed from the shared pool and must be released even if
            // execution fails, which the outer finally ensures.
            val stmt = statement.acquire()
            if (arg != null) stmt.bindString(1, arg)
            try {
                db.beginTransaction()
                try {
                    stmt.executeUpdateDelete()
                    // Without this mark endTransaction rolls the delete back.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                statement.release(stmt)
            }
        })
    }

    /** Spots not archived, newest first; emits again whenever saved_spots changes. */
    fun getAllActiveSpots(): Flow<List<SavedSpotEntity>> = observeSpots("SELECT * FROM saved_spots WHERE isArchived = ? ORDER BY createdAtEpochMs DESC", 0, 0)

    /**
     * Archived spots use value 1; the callable id selects how the rows are mapped.
     */
    fun getAllArchivedSpots(): Flow<List<SavedSpotEntity>> = observeSpots("SELECT * FROM saved_spots WHERE isArchived = ? ORDER BY createdAtEpochMs DESC", 1, 1)

    /**
     * Unfiltered query, so nothing is bound and the argument count is zero.
     */
    fun observeAllSpots(): Flow<List<SavedSpotEntity>> = observeSpots("SELECT * FROM saved_spots ORDER BY createdAtEpochMs DESC", null, 7)

    private fun observeSpots(sql: String, archived: Long?, callableId: Int): Flow<List<SavedSpotEntity>> {
        // The argument count must match the placeholders: one when archived is given, otherwise
        // zero.
        val query = RoomSQLiteQuery.acquire(sql, if (archived != null) 1 else 0)
        if (archived != null) query.bindLong(1, archived)
        val callable = SavedSpotQueryCallable(this, query, callableId)
        // Room reruns the query each time the saved_spots table is invalidated; false means no
        // transaction.
        return CoroutinesRoom.createFlow(context as AppDatabase_Impl, false, arrayOf("saved_spots"), callable) as Flow<List<SavedSpotEntity>>
    }

    /**
     * Casts context to Application, so it runs on the remote role and reads through the app DAO
     * rather than this instance's statements.
     */
    suspend fun rescheduleReminders() {
        val now = System.currentTimeMillis()
        for (spot in getDatabase().getPinDao().getAllSpots()) {
            val reminderEndEpochMs = spot.reminderEndEpochMs
            // Only reminders ending in the future are scheduled: with now at 1000, an end of 900
            // is skipped and 1500 is scheduled.
            if (reminderEndEpochMs != null && reminderEndEpochMs > now) {
                ReminderScheduler.schedule(
                    context as Application,
                    spot.id,
                    reminderEndEpochMs
                )
            }
        }
    }

    fun spotDocument(userId: String, spotId: String): DocumentReference {
        // Document path users/{userId}/spots/{spotId}.
        return (store as FirebaseFirestore).collection("users").document(userId).collection("spots").document(spotId)
    }

    fun photoReference(userId: String, spotId: String, photoId: String): StorageReference {
        // Photos live under users/{userId}/spots/{spotId}/{photoId}.jpg.
        return (storage as FirebaseStorage).reference.child("users/$userId/spots/$spotId/$photoId.jpg")
    }

    /**
     * Null when no user is signed in.
     */
    fun currentUserId(): String? = (auth as FirebaseAuth).currentUser?.uid

    /**
     * True as soon as any paragraph reports stale fonts; the loop stops at the first such
     * paragraph.
     */
    override val hasStaleResolvedFonts: Boolean
        get() {
            val arrayList = auth as ArrayList<*>
            var stale = false
            var i = 0
            while (true) {
                if (i >= arrayList.size) {
                    break
                }
                if ((arrayList.get(i) as ParagraphIntrinsicInfo).intrinsics.hasStaleResolvedFonts) {
                    stale = true
                    break
                }
                i++
            }
            return stale
        }

    override val minIntrinsicWidth: Float
        get() = ((store as Lazy<*>).value as Number).toFloat()

    override val maxIntrinsicWidth: Float
        get() = ((storage as Lazy<*>).value as Number).toFloat()

    /**
     * Each call resolves all five providers and builds a new DefaultScheduler, in the order of its
     * constructor arguments.
     */
    override fun get(): Any {
        val executor = (context as Provider<*>).get() as Executor
        val backendRegistry = (dependency as Provider<*>).get() as BackendRegistry
        val workScheduler = (store as SchedulingModule_WorkSchedulerFactory).get() as WorkScheduler
        val eventStore = (storage as Provider<*>).get() as EventStore
        val guard = (auth as Provider<*>).get() as SynchronizationGuard
        return DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard)
    }

    suspend fun getAllSpots(): List<SavedSpotEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM saved_spots", 0)
        val signal = CancellationSignal()
        // Callable id 3 maps every row; the signal lets Room cancel the query when the coroutine
        // is cancelled.
        val callable = SavedSpotQueryCallable(this, query, 3)
        return CoroutinesRoom.execute(context as AppDatabase_Impl, false, signal, callable) as List<SavedSpotEntity>
    }

    suspend fun getSpotById(spotId: String): SavedSpotEntity? {
        // LIMIT 1 returns at most one row; the result is cast as nullable for the case where no id
        // matches.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM saved_spots WHERE id = ? LIMIT 1", 1)
        query.bindString(1, spotId)
        val signal = CancellationSignal()
        val callable = SavedSpotQueryCallable(this, query, 4)
        return CoroutinesRoom.execute(context as AppDatabase_Impl, false, signal, callable) as SavedSpotEntity?
    }

    fun getDatabase(): AppDatabase {
        // Needs context to be the Application, so it belongs to the remote role.
        return AppDatabase.getInstance(context as Application)
    }

    suspend fun syncAll() {
        // Runs the pull, which ends with the reminder pass, off the caller's thread on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            with(StartSyncCoroutine(this@SpotDataSource)) { invoke() }
        }
    }

    suspend fun uploadSpots() {
        withContext(Dispatchers.IO) {
            // Same pattern as syncAll: runs the upload coroutine on the IO dispatcher.
            with(UploadSpotsCoroutine(this@SpotDataSource)) { invoke() }
        }
    }

    fun dispatchRequest(event: Event<*>, callback: TransportScheduleCallback) {
        val baseContext = context as TransportContext
        val transportName = dependency as String
        // A missing transformer fails here before any event is built.
        val transformer = storage as Transformer<Any?, ByteArray>?
            ?: throw NullPointerException("Null transformer")
        val encoding = store as Encoding
        val runtime = auth as TransportRuntime
        // The event's priority is applied to a copy of the base context and not stored back.
        val prioritizedContext = baseContext.withPriority(event.priority)
        val builder = AutoValue_EventInternal.Builder()
        builder.setAutoMetadata(HashMap())
        // Event time and uptime come from the runtime's clocks when the event is dispatched.
        builder.setEventMillis(runtime.eventClock.time)
        builder.setUptimeMillis(runtime.uptimeClock.time)
        builder.setTransportName(transportName)
        // The payload is turned into bytes by the transformer and tagged with the stored encoding.
        builder.setEncodedPayload(EncodedPayload(encoding, transformer.apply(event.payload)))
        builder.setCode(event.code)
        val eventInternal = builder.build()
        // Casts the runtime's scheduler to DefaultScheduler; any other scheduler type throws here.
        val scheduler = runtime.scheduler as DefaultScheduler
        scheduler.schedule(prioritizedContext, eventInternal, callback)
    }

    override fun toString(): String {
        // Only kind 6 prints its fields as a remote event; every other kind falls back to the
        // default object text.
        return when (kind) {
            6 -> {
                "RemoteEvent{snapshotVersion=" + (context as SnapshotVersion) + ", targetChanges=" + (dependency as Map<*, *>) + ", targetMismatches=" + (store as Map<*, *>) + ", documentUpdates=" + (storage as Map<*, *>) + ", resolvedLimboDocuments=" + (auth as Set<*>) + "}"
            }
            else -> super.toString()
        }
    }
}
