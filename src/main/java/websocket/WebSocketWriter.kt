/*
 * Writes WebSocket frames to a buffered sink. writeFrame writes small control frames such as
 * close, ping and pong, while writeMessageFrame writes data messages that may be
 * deflate-compressed. Both build the header directly in the sink's buffer and flush after every
 * frame. A client writer masks every payload with a fresh random 4-byte key, using a single key
 * array and cursor created in init, so calls must not run concurrently. writeClose marks the
 * writer closed even when the write fails, and any later frame throws IOException.
 */
package websocket

import java.io.Closeable
import java.io.IOException
import java.util.Random
import okio.Buffer
import okio.BufferedSink
import okhttp3.internal.closeQuietly
import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol
import okio.ByteString

/**
 * A WebSocket frame writer.
 */
class WebSocketWriter(
    val isClient: Boolean,
    val sink: BufferedSink,
    val random: Random,
    val perMessageDeflate: Boolean,
    val noContextTakeover: Boolean,
    val minimumDeflateSize: Long,
) : Closeable {
    var closed = false
    val sinkBuffer = sink.buffer
    val messageBuffer = Buffer()
    /**
     * Present only for client writers. It is refilled with random bytes for each frame.
     */
    val maskKey: ByteArray?
    val maskCursor: Buffer.UnsafeCursor?
    var messageDeflater: MessageDeflater? = null

    @Throws(IOException::class)
    fun writeClose(code: Int, reason: ByteString?) {
        var payload = ByteString.EMPTY
        // The payload is empty only when code is 0 and reason is null. Otherwise a 2-byte code
        // comes first, so a reason given with code 0 follows a zero short.
        if (code != 0 || reason != null) {
            if (code != 0) {
                WebSocketProtocol.validateCloseCode(code)
            }
            val buffer = Buffer()
            buffer.writeShort(code)
            if (reason != null) {
                buffer.write(reason)
            }
            payload = buffer.readByteString()
        }
        try {
            // Opcode 8 is close. The finally block sets closed even if this write throws.
            writeFrame(8, payload)
        } finally {
            closed = true
        }
    }

    @Throws(IOException::class)
    fun writeFrame(opcode: Int, data: ByteString) {
        if (closed) throw IOException("closed")
        val length = data.size
        // Control payloads must fit the one-byte length form. For example, a 2-byte code plus a
        // 124-byte reason gives 126 bytes and fails here.
        require(length <= 125L) { "Payload size must be less than or equal to 125" }
        // 0x80 sets the FIN bit, so a ping becomes 0x89.
        sinkBuffer.writeByte(opcode or 0x80)
        if (isClient) {
            sinkBuffer.writeByte(length or 0x80)
            random.nextBytes(maskKey!!)
            sinkBuffer.write(maskKey)
            if (data.size > 0L) {
                // Only the bytes after this offset are masked, which leaves the header already
                // written in the buffer untouched.
                val payloadStart = sinkBuffer.size
                sinkBuffer.write(data)
                sinkBuffer.readAndWriteUnsafe(maskCursor!!)
                maskCursor.seek(payloadStart)
                WebSocketProtocol.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        } else {
            sinkBuffer.writeByte(length)
            sinkBuffer.write(data)
        }
        sink.flush()
    }

    @Throws(IOException::class)
    fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
        if (closed) throw IOException("closed")
        messageBuffer.write(data)
        var b0 = formatOpcode or 0x80
        // The deflater is created lazily on the first message that reaches minimumDeflateSize and
        // is then reused.
        if (perMessageDeflate && data.size >= minimumDeflateSize) {
            val messageDeflater = this.messageDeflater ?: MessageDeflater(noContextTakeover).also {
                this.messageDeflater = it
            }
            messageDeflater.deflate(messageBuffer)
            // 0x40 sets RSV1, which marks the message as compressed.
            b0 = b0 or 0x40
        }
        // The length is read after deflating, so the header describes the compressed size.
        val dataLength = messageBuffer.size
        sinkBuffer.writeByte(b0)
        var b1 = if (isClient) 0x80 else 0

        // Write the length and the optional mask.
        when {
            dataLength <= 125L -> {
                b1 = b1 or dataLength.toInt()
                sinkBuffer.writeByte(b1)
            }

            // A 300-byte payload writes 126 here, followed by the 2-byte length 0x012C.
            dataLength <= 65535L -> {
                b1 = b1 or 0x7e
                sinkBuffer.writeByte(b1)
                sinkBuffer.writeShort(dataLength.toInt())
            }

            else -> {
                b1 = b1 or 0x7f
                sinkBuffer.writeByte(b1)
                sinkBuffer.writeLong(dataLength)
            }
        }

        // Write the mask key.
        if (isClient) {
            random.nextBytes(maskKey!!)
            sinkBuffer.write(maskKey)

            // Write the payload by reading/transforming/writing bytes in a cursor in lockstep.
            if (dataLength > 0L) {
                // The message is masked in place from offset 0 before it is moved into the sink.
                messageBuffer.readAndWriteUnsafe(maskCursor!!)
                maskCursor.seek(0L)
                WebSocketProtocol.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        }
        // This moves every byte, which leaves messageBuffer empty for the next message.
        sinkBuffer.write(messageBuffer, dataLength)
        sink.flush()
    }

    @Throws(IOException::class)
    fun writePing(payload: ByteString) {
        writeFrame(9, payload)
    }

    @Throws(IOException::class)
    fun writePong(payload: ByteString) {
        writeFrame(10, payload)
    }

    /**
     * close releases the deflater and the sink, but it neither sends a close frame nor sets
     * closed.
     */
    override fun close() {
        messageDeflater?.let {
            it.closeQuietly()
        }
        sink.closeQuietly()
    }

    init {
        maskKey = if (isClient) ByteArray(4) else null
        maskCursor = if (isClient) Buffer.UnsafeCursor() else null
    }

}
