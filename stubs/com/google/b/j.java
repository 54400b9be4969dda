// Stand-in shim: Internal of the protobuf 2.x lite runtime under its shrunk name (com.google.b.j).
package com.google.b;

public final class j {
	private j() {}

	/** isValidUtf8(ByteString) */
	public static boolean a(c bytes) {
		return bytes.bytes.isValidUtf8();
	}
}
