package co.lorsavo.connection;

import app.layout.MediaItem;

/**
 * Pairs a MediaItem and a payload.
 */
public class KeyHolder {
	/**
	 * Fields have no accessors, so only same-package code can read or set them.
	 */
	MediaItem config;
	Object payload;
}
