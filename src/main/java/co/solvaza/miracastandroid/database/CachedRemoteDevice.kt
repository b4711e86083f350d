/*
 * Room row for a remembered TV, keyed by host, with a reachability probe.
 */
package co.solvaza.miracastandroid.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.solvaza.library.extension.checkPortOpen
import io.reactivex.rxjava3.core.Observable

@Entity
data class CachedRemoteDevice(
    @field:PrimaryKey val host: String,
    val friendlyName: String,
    val deviceVersion: String,
) {

    /**
     * Zip waits for all three probes, then reports true if any port answered; an error from any
     * one probe fails the whole result.
     */
    fun checkValid(): Observable<Boolean> {
        return Observable.zip(
            checkPortOpen(host, 8002),
            checkPortOpen(host, 8001),
            checkPortOpen(host, 55000)
        ) { online1, online2, online3 ->
            online1 || online2 || online3
        }
    }

}
