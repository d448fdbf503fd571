/*
 * Extends an okio Socket with buffered source and sink accessors.
 */
package net;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Socket;

public interface BufferedSocket extends Socket {
    BufferedSource getSource();
    BufferedSink getSink();
}
