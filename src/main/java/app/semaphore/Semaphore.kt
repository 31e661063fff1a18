package app.semaphore

interface Semaphore {
    /**
     * May suspend the caller until a permit is free; release never suspends.
     */
    suspend fun acquire()

    /**
     * Releases an acquired permit back to the semaphore.
     */
    fun release()
}
