/*
 * Pairs a file's input stream with its file name and a content type for a multipart upload; the
 * two-argument constructor uses the fixed image content type string.
 */
package com.ralbenex.network;

import java.io.InputStream;

public class UploadPart {
    private InputStream stream;
    private String fileName;
    private String contentType;

    public UploadPart(InputStream stream, String fileName, String contentType) {
        this.stream = stream;
        this.fileName = fileName;
        this.contentType = contentType;
    }

    public UploadPart(InputStream stream, String fileName) {
        this(stream, fileName, "image/jpeg, image/png");
    }

    public InputStream getStream() {
        return this.stream;
    }

    public String getFileName() {
        return this.fileName;
    }
}
