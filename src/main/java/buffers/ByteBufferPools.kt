/*
 * Holds one shared Ktor pool keeping up to 2048 recycled ByteBuffers of 4098 bytes each.
 */
package buffers

import io.ktor.utils.io.pool.ByteBufferPool
import io.ktor.utils.io.pool.ObjectPool
import java.nio.ByteBuffer

internal object ByteBufferPools {

    @JvmStatic
    val bufferPool: ObjectPool<ByteBuffer> = ByteBufferPool(2048, 4098)
}
