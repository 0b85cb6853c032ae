package com.adventnet.san.webclient.utils;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Sends a support file made by SupportZipUtil to the support upload address, through the HTTP
 * proxy that the support page sets in the system properties. The address is the setting
 * "support.upload.url" (a system property); without it nothing can be uploaded.
 */
public class SupportFileUploader {

    static Logger out = Logger.getLogger("com.adventnet.san");

    static String getUploadURL() {
        return System.getProperty("support.upload.url");
    }

    /** True when the upload address answers. */
    public static boolean checkUploadAccess() {
        String address = getUploadURL();
        if (address == null) {
            return false;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int code = conn.getResponseCode();
            conn.disconnect();
            return code < 500;
        } catch (IOException e) {
            out.info("[ SupportFileUploader - checkUploadAccess ] Upload address not reachable : " + e.getMessage());
            return false;
        }
    }

    /**
     * Posts the file (a link such as "/support/name.zip", under the server home) as a multipart
     * form field "file" and sets the request attribute "result" to "true" or "false".
     */
    public static void uploadSupportFile(HttpServletRequest request, String supportFile) {
        boolean uploaded = false;
        String address = getUploadURL();
        File file = new File(PureUtils.rootDir + File.separator + supportFile);
        if (address != null && supportFile != null && file.isFile()) {
            String boundary = "----SupportFile" + System.currentTimeMillis();
            HttpURLConnection conn = null;
            OutputStream os = null;
            try {
                conn = (HttpURLConnection) new URL(address).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                os = conn.getOutputStream();
                os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                        + "\"\r\nContent-Type: application/zip\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0;) {
                        os.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                }
                os.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                os.close();
                int code = conn.getResponseCode();
                uploaded = code >= 200 && code < 300;
                out.info("[ SupportFileUploader - uploadSupportFile ] " + supportFile + " uploaded, response code " + code);
            } catch (IOException e) {
                out.warning("[ SupportFileUploader - uploadSupportFile ] Upload of " + supportFile + " failed : " + e.getMessage());
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // already closed or broken; nothing more to do
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        request.setAttribute("result", String.valueOf(uploaded));
    }
}
