/*
 * Contract for a source that emits network connectivity changes as a Flow of four states.
 */
package co.solvaza.miracastandroid.base

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {
    fun observe() :Flow<Status>


    enum class Status {
        Available, Unavailable, Losing, Lost
    }

}
