// Stand-in shim: GeneratedMessageLite of the protobuf 2.x lite runtime under its shrunk name (com.google.b.h).
// Messages write themselves through e, which hands on to the real protobuf-javalite.
package com.google.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class h implements m {
	protected h() {}

	protected h(i builder) {}

	public byte[] toByteArray() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream(getSerializedSize());
			e output = e.newInstance(bytes);
			writeTo(output);
			output.flush();
			return bytes.toByteArray();
		} catch (IOException ex) {
			throw new RuntimeException("Writing to a byte array threw an IOException (should never happen).", ex);
		}
	}
}
