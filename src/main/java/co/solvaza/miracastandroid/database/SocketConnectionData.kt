/*
 * Room row keyed by host, storing its port and JSON info string.
 */
package co.solvaza.miracastandroid.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SocketConnectionData(
    @field:PrimaryKey val host: String,
    val port: Int,
    val jsonInfo: String
)
