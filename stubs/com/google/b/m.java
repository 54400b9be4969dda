// Stand-in shim: MessageLite of the protobuf 2.x lite runtime under its shrunk name (com.google.b.m).
package com.google.b;

import java.io.IOException;

public interface m {
	void writeTo(e output) throws IOException;

	int getSerializedSize();
}
