package com.me.san.api.helper.document.image;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Turns an image sent by the client as base64 text (a chart drawn in the browser), with or
 * without its "data:image/png;base64," prefix, into an image.
 */
public class ImageUtil {

	public static BufferedImage getImageBufferFromBase64(String base64Str) throws IOException {
		String data = base64Str.substring(base64Str.indexOf(',') + 1);
		return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data)));
	}
}
