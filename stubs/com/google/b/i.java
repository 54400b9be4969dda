// Stand-in shim: GeneratedMessageLite.Builder of the protobuf 2.x lite runtime under its shrunk name
// (com.google.b.i), the base of the app.layout builders.
package com.google.b;

import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

public abstract class i {
	/** Reads fields until the end of the input or of the message. */
	public abstract i mergeFrom(d input) throws IOException;

	/** The whole stream is one message. Malformed or cut-off bytes throw InvalidProtocolBufferException. */
	public i mergeFrom(InputStream input) throws InvalidProtocolBufferException {
		try {
			d in = new d(input);
			mergeFrom(in);
			in.in.checkLastTagWas(0);
			return this;
		} catch (InvalidProtocolBufferException ex) {
			throw ex;
		} catch (IOException ex) {
			throw new InvalidProtocolBufferException(ex.getMessage());
		}
	}
}
