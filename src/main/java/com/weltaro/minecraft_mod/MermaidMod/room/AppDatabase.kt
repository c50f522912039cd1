/*
 * Room database over the posts and favorites tables; getDb builds one shared instance on first
 * call and reuses it until destroyInstance clears it, allowing main-thread queries.
 */
package com.weltaro.minecraft_mod.MermaidMod.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TablePosts::class, TableFavorites::class], version = 1, exportSchema = false)
public abstract class AppDatabase : RoomDatabase() {
    companion object {
        private var INSTANCE: AppDatabase? = null
        fun getDb(context: Context): AppDatabase {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context, AppDatabase::class.java, "masterguide")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return INSTANCE as AppDatabase
        }
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    abstract fun getDao(): DAO
}
