/*
 * Room database over the connection and cached-device tables, built lazily once per process; with
 * destructive fallback, a schema version change drops and recreates the tables and loses stored
 * rows.
 */
package co.solvaza.miracastandroid.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SocketConnectionData::class, CachedRemoteDevice::class], version = 5, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun myDao(): MyDao
    companion object {

        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Synchronized so two threads cannot both build a database when the instance is still
         * null.
         */
        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            if(instance == null) {
                // Uses the application context so the singleton holds no Activity.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "my_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
