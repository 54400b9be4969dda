// Stand-in shim: ByteString of the protobuf 2.x lite runtime under its shrunk name (com.google.b.c).
// Hands on to the real com.google.protobuf.ByteString; only the members the app calls.
package com.google.b;

import com.google.protobuf.ByteString;

public final class c {
	/** EMPTY */
	public static final c a = new c(ByteString.EMPTY);

	final ByteString bytes;

	c(ByteString bytes) {
		this.bytes = bytes;
	}

	/** copyFromUtf8(String) */
	public static c a(String text) {
		return new c(ByteString.copyFromUtf8(text));
	}

	/** copyFrom(byte[]) */
	public static c a(byte[] data) {
		return new c(ByteString.copyFrom(data));
	}

	/** toStringUtf8() */
	public String c() {
		return bytes.toStringUtf8();
	}

	public byte[] toByteArray() {
		return bytes.toByteArray();
	}
}
