/*
 * Adapts an OkHttp ResponseBody to the wrapper HttpResponseBody type, handing every read to the
 * wrapped body. A null source is tolerated: content type and stream become null, length becomes
 * -1, close does nothing, and the string and byte reads fall back to empty values.
 */
package com.lorradex.http;

import com.lorradex.net.HttpMediaType;
import com.lorradex.net.HttpResponseBody;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@com.lorradex.annotation.Dimensions(value={0,1,214,85})
public class ContentBody extends HttpResponseBody {
    public ResponseBody source;

    public ContentBody(ResponseBody source) {
        this.source = source;
    }

    @Override
    public HttpMediaType contentType() {
        if(source==null){
            return null;
        }
        MediaType mediaType = source.contentType();
        if(mediaType==null){
            return null;
        }
        // The charset is passed on by name, or as null when the media type declares none.
        return new HttpMediaType(mediaType.toString(),mediaType.y(),mediaType.mg(),mediaType.charset()==null?null:mediaType.charset().name());
    }

    @Override
    public long contentLength() {
        return source==null?-1:source.contentLength();
    }

    @Override
    public void close() {
        if(source!=null){
            source.close();
        }
    }

    @Override
    public String string() {
        // Any exception, including the one a null source causes or a failed read, yields an empty
        // string instead of propagating.
        try {
            return source.string();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public InputStream byteStream() {
        return source==null?null:source.byteStream();
    }

    @Override
    public byte[] bytes() {
        // Failures yield an empty array, so a caller cannot tell a failed read from an empty body.
        try {
            return source.bytes();
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
