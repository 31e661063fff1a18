package buffers

import db.BufferPool
import db.SimpleBufferPool
import java.nio.ByteBuffer

internal object ByteBufferPools {

    @JvmStatic
    val bufferPool: BufferPool<ByteBuffer> = SimpleBufferPool(2048, 4098, 0)
}
