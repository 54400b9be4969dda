// Stand-in shim: CodedInputStream of the protobuf 2.x lite runtime under its shrunk name (com.google.b.d).
// Hands on to the real com.google.protobuf.CodedInputStream; only the members the builders call.
package com.google.b;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class d {
	final CodedInputStream in;

	d(InputStream input) {
		in = CodedInputStream.newInstance(input);
	}

	/** readTag(): 0 at the end of the input. */
	public int a() throws IOException {
		return in.readTag();
	}

	/** skipField(tag): false on an end-group tag. */
	public boolean a(int tag) throws IOException {
		return in.skipField(tag);
	}

	/** readMessage(builder): merges one length-delimited message into the builder. */
	public void a(i builder) throws IOException {
		int length = in.readRawVarint32();
		int oldLimit = in.pushLimit(length);
		builder.a(this);
		in.checkLastTagWas(0);
		in.popLimit(oldLimit);
	}

	/** readInt32() */
	public int b() throws IOException {
		return in.readInt32();
	}

	/** readInt64() */
	public long c() throws IOException {
		return in.readInt64();
	}

	/** readEnum() */
	public int d() throws IOException {
		return in.readEnum();
	}

	/** readBool() */
	public boolean e() throws IOException {
		return in.readBool();
	}

	/** readBytes() */
	public c f() throws IOException {
		return new c(in.readBytes());
	}
}
