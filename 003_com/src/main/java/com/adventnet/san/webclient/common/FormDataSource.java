package com.adventnet.san.webclient.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * The body of a multipart form post (the request's input stream and its content type), read
 * as a MIME multipart by UpgradeAction.
 */
public class FormDataSource implements DataSource {

    private InputStream in;
    private String contentType;

    public FormDataSource(InputStream in, String contentType) {
        this.in = in;
        this.contentType = contentType;
    }

    public InputStream getInputStream() throws IOException {
        return in;
    }

    public OutputStream getOutputStream() throws IOException {
        throw new IOException("A form post is read only");
    }

    public String getContentType() {
        return contentType;
    }

    public String getName() {
        return "FormDataSource";
    }
}
