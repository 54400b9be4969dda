// Stand-in shim: GeneratedMessageLite.Builder of the protobuf 2.x lite runtime under its shrunk name
// (com.google.b.i), the base of the app.layout builders.
package com.google.b;

import java.io.IOException;
import java.io.InputStream;

public abstract class i {
	/** mergeFrom(CodedInputStream): reads fields until the end of the input or of the message. */
	public abstract i a(d input) throws IOException;

	/** mergeFrom(InputStream): the whole stream is one message. Malformed or cut-off bytes throw l. */
	public i a(InputStream input) throws l {
		try {
			d in = new d(input);
			a(in);
			in.in.checkLastTagWas(0);
			return this;
		} catch (l ex) {
			throw ex;
		} catch (IOException ex) {
			throw new l(ex.getMessage());
		}
	}
}
