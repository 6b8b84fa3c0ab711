/*
 * Reads text lines from a byte stream through a reusable buffer, splitting on LF and dropping one
 * CR right before it. readLine scans the bytes between start and end. When a line runs past the
 * buffer, it copies the pieces into a growable stream and refills until an LF arrives. Reads and
 * close both lock on the input stream, and a null buffer marks the reader as closed. When the
 * stream ends, fillBuffer throws EOFException instead of returning a short line.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    /**
     * Set to null by close; readLine and close both test it to tell an open reader from a closed
     * one.
     */
    private byte[] buffer;
    private final Charset charset;
    /**
     * Exclusive end of the valid bytes. The spill loop sets it to -1 before each refill, and isEof
     * reads that value.
     */
    private int end;
    private final InputStream input;
    private int start;

    /**
     * 填充buffer
     * @throws IOException
     */
    private void fillBuffer() throws IOException {
        // Refills from index 0 and discards whatever was left between start and end, so callers
        // must copy those bytes out first.
        int read = this.input.read(this.buffer, 0, this.buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.start = 0;
        this.end = read;
    }

    /**
     * 关闭资源
     * @throws IOException
     */
    @Override
    public void close() throws IOException {
        // Locks the same stream as readLine, so a close cannot clear the buffer in the middle of a
        // read. A second close finds the buffer null and does nothing.
        synchronized (this.input) {
            if (this.buffer != null) {
                this.buffer = null;
                this.input.close();
            }
        }
    }

    /**
     * 从stream中读取1行
     * @return 从stream中读取的1行字符
     * @throws IOException
     */
    public String readLine() throws IOException {
        int bufferEnd;
        synchronized (this.input) {
            if (this.buffer != null) {
                if (this.start >= this.end) {
                    fillBuffer();
                }
                int i = this.start;
                while (i != this.end) {
                    if (this.buffer[i] == 10) {
                        if (i != this.start) {
                            // Drops a CR just before the LF, so "ab\r\n" yields "ab". The start
                            // check keeps i - 1 inside this line's own bytes.
                            bufferEnd = this.buffer[i - 1] == 13 ? i - 1 : i;
                        } else {
                            bufferEnd = i;
                        }
                        String res = new String(this.buffer, this.start, bufferEnd - this.start, this.charset.name());
                        this.start = i + 1;
                        return res;
                    }
                    i++;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream(80 + (this.end - this.start)) {

                    @Override
                    public String toString() {
                        // A CR can end one buffer while its LF opens the next, so a trailing CR is
                        // removed here. The count check keeps an empty result from reading index
                        // -1.
                        int length = (this.count <= 0 || this.buf[this.count + -1] != 13) ? this.count : this.count - 1;
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            // US-ASCII is the only charset the constructor accepts, and every Java
                            // platform must support it, so this path is not expected to run.
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    out.write(this.buffer, this.start, this.end - this.start);
                    // Marks the buffer empty before refilling. If the refill throws EOFException,
                    // end stays -1 and isEof then returns true.
                    this.end = -1;
                    fillBuffer();
                    int j = this.start;
                    while (j != this.end) {
                        if (this.buffer[j] == 10) {
                            if (j != this.start) {
                                // An LF at the very start of the new buffer adds nothing, because
                                // the line's bytes are already all in out.
                                out.write(this.buffer, this.start, j - this.start);
                            }
                            this.start = j + 1;
                            return out.toString();
                        }
                        j++;
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }

    /**
     * 构造方法
     * @param in 输入流
     * @param bufferSize buffer大小
     * @param charset 编码
     */
    public LineReader(InputStream in, int bufferSize, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        } else if (bufferSize < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            this.input = in;
            this.charset = charset;
            this.buffer = new byte[bufferSize];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    /**
     * 构造方法,默认8kb buffer
     * @param in 输入流
     * @param charset 编码
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * 判断是否eof
     * @return true if eof else false
     */
    public boolean isEof() {
        // True only after the stream ended during a line that spans buffers. An end of stream met
        // by the first fill in readLine leaves end unchanged, so this stays false.
        return this.end == -1;
    }
}
