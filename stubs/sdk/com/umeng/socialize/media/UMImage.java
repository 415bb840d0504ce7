// Stand-in for Umeng's share SDK (not served by any registry): an image to share, by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	/**
	 * Both arguments are ignored, whereas Umeng keeps the URL to load the image.
	 */
	public UMImage(Context context, String url) {
	}
}
