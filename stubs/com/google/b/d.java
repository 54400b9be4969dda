// Stand-in shim: CodedInputStream of the protobuf 2.x lite runtime under its shrunk name (com.google.b.d).
// Hands on to the real com.google.protobuf.CodedInputStream; only the members the builders call.
package com.google.b;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class d {
	final CodedInputStream in;

	d(InputStream input) {
		in = CodedInputStream.newInstance(input);
	}

	/** 0 at the end of the input. */
	public int readTag() throws IOException {
		return in.readTag();
	}

	/** false on an end-group tag. */
	public boolean skipField(int tag) throws IOException {
		return in.skipField(tag);
	}

	/** Merges one length-delimited message into the builder. */
	public void readMessage(i builder) throws IOException {
		int length = in.readRawVarint32();
		int oldLimit = in.pushLimit(length);
		builder.mergeFrom(this);
		in.checkLastTagWas(0);
		in.popLimit(oldLimit);
	}

	public int readInt32() throws IOException {
		return in.readInt32();
	}

	public long readInt64() throws IOException {
		return in.readInt64();
	}

	public int readEnum() throws IOException {
		return in.readEnum();
	}

	public boolean readBool() throws IOException {
		return in.readBool();
	}

	public ByteString readBytes() throws IOException {
		return in.readBytes();
	}
}
