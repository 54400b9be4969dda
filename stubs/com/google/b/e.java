// Stand-in shim: CodedOutputStream of the protobuf 2.x lite runtime under its shrunk name (com.google.b.e).
// Hands on to the real com.google.protobuf.CodedOutputStream; only the members the messages call.
package com.google.b;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.OutputStream;

public final class e {
	private final CodedOutputStream out;

	private e(OutputStream output) {
		out = CodedOutputStream.newInstance(output);
	}

	/** newInstance(OutputStream) */
	public static e a(OutputStream output) {
		return new e(output);
	}

	/** flush() */
	public void a() throws IOException {
		out.flush();
	}

	/** writeInt32(field, value) */
	public void a(int field, int value) throws IOException {
		out.writeInt32(field, value);
	}

	/** writeBool(field, value) */
	public void a(int field, boolean value) throws IOException {
		out.writeBool(field, value);
	}

	/** writeBytes(field, value) */
	public void a(int field, c value) throws IOException {
		out.writeBytes(field, value.bytes);
	}

	/** writeMessage(field, value) */
	public void a(int field, m value) throws IOException {
		out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
		out.writeUInt32NoTag(value.b());
		value.a(this);
	}

	/** writeInt64(field, value) */
	public void b(int field, long value) throws IOException {
		out.writeInt64(field, value);
	}

	/** writeEnum(field, value) */
	public void c(int field, int value) throws IOException {
		out.writeEnum(field, value);
	}

	/** computeBoolSize(field, value) */
	public static int b(int field, boolean value) {
		return CodedOutputStream.computeBoolSize(field, value);
	}

	/** computeBytesSize(field, value) */
	public static int b(int field, c value) {
		return CodedOutputStream.computeBytesSize(field, value.bytes);
	}

	/** computeMessageSize(field, value) */
	public static int b(int field, m value) {
		int size = value.b();
		return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
	}

	/** computeInt32SizeNoTag(value) */
	public static int d(int value) {
		return CodedOutputStream.computeInt32SizeNoTag(value);
	}

	/** computeInt32Size(field, value) */
	public static int d(int field, int value) {
		return CodedOutputStream.computeInt32Size(field, value);
	}

	/** computeInt64Size(field, value) */
	public static int d(int field, long value) {
		return CodedOutputStream.computeInt64Size(field, value);
	}

	/** computeEnumSize(field, value) */
	public static int f(int field, int value) {
		return CodedOutputStream.computeEnumSize(field, value);
	}
}
