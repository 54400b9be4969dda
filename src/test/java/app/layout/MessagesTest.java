/*
 * Round-trip tests for the app.layout messages. Each test builds a message, serializes it, parses
 * it back and compares the fields, including unset optional fields, default values, negative
 * numbers and values past the int range. Every serialization also checks the byte count against
 * getSerializedSize. The last three tests check that three inputs each throw
 * InvalidProtocolBufferException: truncated input, a missing required field, and build without a
 * required field.
 */
package app.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.b.e;
import com.google.b.h;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {
	/**
	 * Serializes the message into memory, and the assertion makes every round trip also check that
	 * getSerializedSize agrees with the bytes actually written.
	 */
	private static byte[] bytes(h message) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		e output = e.newInstance(bytes);
		message.writeTo(output);
		output.flush();
		assertEquals(message.getSerializedSize(), bytes.size());
		return bytes.toByteArray();
	}

	private static ByteArrayInputStream in(h message) throws IOException {
		return new ByteArrayInputStream(bytes(message));
	}

	/**
	 * Shared header with fixed id 7, count 2 and a name holding a non-ASCII character, so each
	 * round trip also checks the name's encoding. Only the command varies between tests.
	 */
	private static MediaItem header(RemoteCommand command) throws InvalidProtocolBufferException {
		return MediaItem.newBuilder().setId(7).setCount(2).setName("Knoten ü").setType(command).build();
	}

	@Test
	public void tokenMessageRoundTrip() throws IOException {
		byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 0, 1};
		TokenMessage m = TokenMessage.parseFrom(in(TokenMessage.newBuilder()
				.setHeader(header(RemoteCommand.GET_SCREENSHOT)).setPayload(ByteString.copyFrom(jpeg)).build()));
		assertEquals(7, m.getHeader().getId());
		assertEquals(2, m.getHeader().getCount());
		assertEquals("Knoten ü", m.getHeader().getName());
		assertEquals(RemoteCommand.GET_SCREENSHOT, m.getHeader().getType());
		// Position was never set, so after parsing it must read as absent rather than as a set
		// default.
		assertFalse(m.getHeader().hasPosition());
		assertArrayEquals(jpeg, m.getPayload().toByteArray());
	}

	@Test
	public void listsRoundTrip() throws IOException {
		FieldList f = FieldList.parseFrom(in(FieldList.newBuilder().setHeader(header(RemoteCommand.GET_SERVICES))
				.addItems(ServiceRecord.newBuilder().setName("spool").setDisplayName("Print").setType("auto").setStatus("running").build())
				.addItems(ServiceRecord.newBuilder().setName("w32time").build()).build()));
		assertEquals(2, f.getItemsCount());
		assertEquals("Print", f.getItem(0).getDisplayName());
		assertEquals("running", f.getItem(0).getStatus());
		assertEquals("w32time", f.getItem(1).getName());
		assertFalse(f.getItem(1).hasDisplayName());

		ValueList v = ValueList.parseFrom(in(ValueList.newBuilder().setHeader(header(RemoteCommand.GET_APPLICATIONS))
				.addItems(ServiceStatus.newBuilder().setName("notepad.exe").setTitle("Notes").setState("Running").build()).build()));
		assertEquals("Notes", v.getItem(0).getTitle());
		assertEquals("Running", v.getItem(0).getState());

		RecordList r = RecordList.parseFrom(in(RecordList.newBuilder().setHeader(header(RemoteCommand.GET_SCREENSHOT_2))
				.addItems(VersionInfo.newBuilder().setMajor(2).setMinor(1280).setBuild(1024).setRevision(-1280).setServicePack(0).build()).build()));
		VersionInfo s = r.getItem(0);
		assertEquals(Arrays.asList(2, 1280, 1024, -1280, 0),
				Arrays.asList(s.getMajor(), s.getMinor(), s.getBuild(), s.getRevision(), s.getServicePack()));
	}

	@Test
	public void statsAndRecordRoundTrip() throws IOException {
		SessionStats st = SessionStats.parseFrom(in(SessionStats.newBuilder().setHeader(header(RemoteCommand.GET_SESSIONS))
				.addEntries(3).addEntries(-1).setStartTime(1L << 40).setRetries(5)
				.addItems(StatsItem.newBuilder().setSessionId(4).setUsername("ann").setDomainName("HOME")
						.setStatus("Active").setClientName("pc2").setStationName("Console").build())
				.setDetails(UsageStatsMessage.newBuilder().setCpu(12).setRam(50).setDisk(99).build()).build()));
		assertEquals(Arrays.asList(3, -1), st.getEntriesList());
		assertEquals(1L << 40, st.getStartTime());
		assertEquals(5, st.getRetries());
		// Elapsed was never set and must stay absent.
		assertFalse(st.hasElapsed());
		assertEquals(4, st.getItem(0).getSessionId());
		assertEquals("Console", st.getItem(0).getStationName());
		assertEquals(99, st.getDetails().getDisk());

		SessionRecord sr = SessionRecord.parseFrom(in(SessionRecord.newBuilder().setHeader(header(RemoteCommand.GET_SYSTEM_INFO))
				.setDetails(AppSession.newBuilder().setName("PC1").setNumberOfProcessors(8).setPhysicalMemory(16L << 30)
						.setPartOfDomain(true).setUsername("ann").build()).build()));
		AppSession a = sr.getDetails();
		assertEquals("PC1", a.getName());
		assertEquals(8, a.getNumberOfProcessors());
		// 16L << 30 is 17179869184, again past the int range.
		assertEquals(16L << 30, a.getPhysicalMemory());
		assertTrue(a.getPartOfDomain());
		// Caption was never set, so has reports false while the getter falls back to the empty
		// string.
		assertFalse(a.hasCaption());
		assertEquals("", a.getCaption());

		NodeState n = NodeState.parseFrom(in(NodeState.newBuilder().setStatus(SessionEvent.LOCK).setOnlineState(1).build()));
		assertEquals(SessionEvent.LOCK, n.getStatus());
		assertEquals(1, n.getOnlineState());
	}

	@Test
	public void mediaMessagesRoundTrip() throws IOException {
		// These four messages are parsed through their builders' mergeFrom and buildParsed rather
		// than parseFrom, which covers that second parsing path.
		ItemRef ref = ((ItemRefBuilder) ItemRefBuilder.create().mergeFrom(in(ItemRef.newBuilder().setItem(header(RemoteCommand.OPEN)).setToken("t").build()))).buildParsed();
		assertEquals("t", ref.getToken());
		MediaInfo info = ((MediaInfoBuilder) MediaInfoBuilder.create().mergeFrom(in(MediaInfo.newBuilder().setTitle("a").setType(MediaType.MUSIC)
				.setArtist("b").setAlbum("c").setGenre("d").setSize(1234567890123L).build()))).buildParsed();
		assertEquals(MediaType.MUSIC, info.getType());
		// 1234567890123 needs 64 bits to survive.
		assertEquals(1234567890123L, info.getSize());
		assertFalse(info.hasUrl());
		MediaQuery q = ((MediaQueryBuilder) MediaQueryBuilder.create().mergeFrom(in(MediaQuery.newBuilder().setName("n").setCategory(RemoteCommand.GET_FILES)
				.setOffset(3).build()))).buildParsed();
		assertEquals(RemoteCommand.GET_FILES, q.getCategory());
		assertEquals(3, q.getOffset());
		MediaStats ms = ((MediaStatsBuilder) MediaStatsBuilder.create().mergeFrom(in(MediaStats.newBuilder().setKey("k").setTotal(-2).build()))).buildParsed();
		// A negative total must come back unchanged, while the count that was never set stays
		// absent.
		assertEquals(-2, ms.getTotal());
		assertFalse(ms.hasCount());
	}

	@Test(expected = InvalidProtocolBufferException.class)
	public void truncatedInputThrows() throws IOException {
		// The payload is the text hello. Cutting the last two bytes off the encoding must make
		// parsing fail instead of giving a partial message.
		byte[] data = bytes(TokenMessage.newBuilder().setHeader(header(RemoteCommand.LOGIN)).setPayload(ByteString.copyFromUtf8("hello")).build());
		TokenMessage.parseFrom(new ByteArrayInputStream(Arrays.copyOf(data, data.length - 2)));
	}

	@Test(expected = InvalidProtocolBufferException.class)
	public void missingRequiredFieldThrows() throws IOException {
		// buildPartial skips the required-field check, so a header without a name can still be
		// serialized. Parsing must then reject it.
		MediaItem noName = MediaItem.newBuilder().setId(1).setCount(1).setType(RemoteCommand.LOCK).buildPartial();
		TokenMessage.parseFrom(in(TokenMessage.newBuilder().setHeader(noName).buildPartial()));
	}

	@Test(expected = InvalidProtocolBufferException.class)
	public void buildWithoutRequiredFieldThrows() throws InvalidProtocolBufferException {
		// Unlike buildPartial, build checks required fields, and status is left unset, so this
		// call must throw.
		NodeState.newBuilder().setOnlineState(1).build();
	}
}
