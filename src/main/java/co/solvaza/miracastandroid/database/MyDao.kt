/*
 * Room queries over connection data and cached devices; every call blocks, and the builder does
 * not allow main-thread queries, so callers run them off the main thread.
 */
package co.solvaza.miracastandroid.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MyDao {

    /**
     * REPLACE overwrites any row already stored for the same host.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConnectionData(data: SocketConnectionData)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCachedRemoteDevice(data: CachedRemoteDevice)
    /**
     * Returns null when the host has no stored row.
     */
    @Query("SELECT * FROM SocketConnectionData WHERE host = :host")
    fun getConnectionData(host: String): SocketConnectionData?

    @Query("SELECT * FROM CachedRemoteDevice")
    fun getCachedRemoteDeviceList(): List<CachedRemoteDevice>

    @Query("DELETE FROM CachedRemoteDevice WHERE host = :ip")
    fun deleteCachedRemoteDevice(ip: String)

}
