// Stand-in shim: CodedOutputStream of the protobuf 2.x lite runtime under its shrunk name (com.google.b.e).
// Hands on to the real com.google.protobuf.CodedOutputStream; only the members the messages call.
package com.google.b;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.OutputStream;

public final class e {
	private final CodedOutputStream out;

	private e(OutputStream output) {
		out = CodedOutputStream.newInstance(output);
	}

	public static e newInstance(OutputStream output) {
		return new e(output);
	}

	public void flush() throws IOException {
		out.flush();
	}

	public void writeInt32(int field, int value) throws IOException {
		out.writeInt32(field, value);
	}

	public void writeBool(int field, boolean value) throws IOException {
		out.writeBool(field, value);
	}

	public void writeBytes(int field, ByteString value) throws IOException {
		out.writeBytes(field, value);
	}

	public void writeMessage(int field, m value) throws IOException {
		out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
		out.writeUInt32NoTag(value.getSerializedSize());
		value.writeTo(this);
	}

	public void writeInt64(int field, long value) throws IOException {
		out.writeInt64(field, value);
	}

	public void writeEnum(int field, int value) throws IOException {
		out.writeEnum(field, value);
	}

	public static int computeBoolSize(int field, boolean value) {
		return CodedOutputStream.computeBoolSize(field, value);
	}

	public static int computeBytesSize(int field, ByteString value) {
		return CodedOutputStream.computeBytesSize(field, value);
	}

	public static int computeMessageSize(int field, m value) {
		int size = value.getSerializedSize();
		return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
	}

	public static int computeInt32SizeNoTag(int value) {
		return CodedOutputStream.computeInt32SizeNoTag(value);
	}

	public static int computeInt32Size(int field, int value) {
		return CodedOutputStream.computeInt32Size(field, value);
	}

	public static int computeInt64Size(int field, long value) {
		return CodedOutputStream.computeInt64Size(field, value);
	}

	public static int computeEnumSize(int field, int value) {
		return CodedOutputStream.computeEnumSize(field, value);
	}
}
