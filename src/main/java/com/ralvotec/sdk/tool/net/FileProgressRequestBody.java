/*
 * Streams a file as an HTTP request body in fixed-size chunks. After each chunk the sink is
 * flushed and the running byte count goes to an optional listener, so callers can track upload
 * progress.
 */
package com.ralvotec.sdk.tool.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileProgressRequestBody extends RequestBody {

    protected File file;
    protected String contentType;
    protected ProgressListener listener;
    /**
     * Defaults to 2048 bytes, the same as SEGMENT_SIZE_Server; the constructor switches it to
     * SEGMENT_SIZE_local when isLocal is true.
     */
    protected int SIZE = 2048;
    public static final int SEGMENT_SIZE_local = 10311680;
    public static final int SEGMENT_SIZE_Server = 2 * 1024;

    public FileProgressRequestBody(File file, String contentType, ProgressListener listener, boolean isLocal) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
        if (isLocal) {
            SIZE = SEGMENT_SIZE_local;
        }
    }

    @Override
    public long contentLength() {
        // Read when called, so a file that changes before writeTo no longer matches the declared
        // length.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = 0;
            long read;
            // Each read moves at most SIZE bytes into the sink's buffer and returns -1 at end of
            // file; flushing per chunk makes progress follow bytes handed on, not buffered.
            while ((read = source.read(sink.buffer(), SIZE)) != -1l) {
                total += read;
                sink.flush();
                if (listener != null) {
                    // Reports a cumulative count: a 5000-byte file with SIZE 2048 reports 2048,
                    // 4096, then 5000.
                    listener.transferred(total);
                }
            }
        } finally {
            // The file is closed even when a read or flush throws.
            Util.closeQuietly(source);
        }
    }

    /**
     * Leaves every field null, so file and contentType must be set before the body is used.
     */
    public FileProgressRequestBody() {
    }

    public interface ProgressListener {
        /**
         * Receives total bytes written so far, not the size of the last chunk.
         */
        void transferred(long num);
    }
}
