/*
 * Decodes a base64 image from the content map, writes it as a PNG under DOCUMENT_IMAGE_PATH and
 * returns that file path. The constructor fixes the path, and generateDocument rejects names whose
 * canonical path leaves the image folder. When contentType is not "base64" (any letter case),
 * nothing is written, but the path is still returned.
 */
package com.me.san.api.helper.document.image;

import com.me.san.api.helper.document.DocumentManager;
import com.me.san.api.helper.document.Language;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class ImageManagerImpl implements DocumentManager {
	
	private static Logger out = Logger.getLogger (ImageManagerImpl.class.getName() );
	
	private String imageName;
	
	public ImageManagerImpl (String imageName) {
		// No separator is added because the constant already ends in "/", so "chart.png" becomes
		// "apiclient/temp/chart.png".
		this.imageName = DOCUMENT_IMAGE_PATH+imageName;
	}
	
	@Override
	public String generateDocument (String layoutName, Map<String, Object> contentMap, Language language) throws Exception {
		String imagePath = null;
		out.info ("ImageManagerImpl.generateDocument] Image generation started ");
			String contentType = (String) contentMap.get ("contentType");
			if( contentType != null && contentType.equalsIgnoreCase ("base64")){
				String base64Str = (String) contentMap.get("imageBase64Str");
				BufferedImage imageBuffer = ImageUtil.getImageBufferFromBase64 (base64Str);
				File imageFile = new File (imageName);
				if( !isInsideImageFolder (imageFile)){
					throw new IOException ("Invalid image name : "+imageName);
				}
				ImageIO.write(imageBuffer, "png", imageFile);
			}
		imagePath = imageName;
		out.info ("ImageManagerImpl.generateDocument] Image path :"+imagePath);
		return imagePath;
	}

	/**
	 * Canonical paths resolve ".." segments. The trailing separator keeps a sibling folder such as
	 * "apiclient/tempx" from passing the prefix test, and a name like "../x.png" fails it.
	 */
	private static boolean isInsideImageFolder (File file) throws IOException {
		String basePath = new File (DOCUMENT_IMAGE_PATH).getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith (basePath);
	}

}
