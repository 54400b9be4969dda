// Stand-in shim: InvalidProtocolBufferException of the protobuf 2.x lite runtime under its shrunk name
// (com.google.b.l).
package com.google.b;

import java.io.IOException;

public class l extends IOException {
	private static final long serialVersionUID = 1L;

	public l(String description) {
		super(description);
	}
}
