/*
 * Round-trips the generated protocol buffer messages through their wire bytes and checks what the
 * readers make of hand-built input. Each test builds a message or raw bytes, reads them through
 * the parser, fromBytes or fromStream, then compares getters and the re-serialized bytes.
 * Comparing re-serialized bytes also covers fields that have no getter here. Malformed input is
 * expected to fail with InvalidProtocolBufferException rather than give back a partial message.
 */
package com.seltanor.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class MessagesTest {
    @Test
    public void syncRequestIsWrittenAndReadBack() throws Exception {
        // Fills the nested messages, both repeated lists and both status enums, so a field lost on
        // writing or reading changes the re-serialized bytes below.
        Messages.SyncRequest request = Messages.SyncRequest.newBuilder()
                .setAdvertisingInfo(Messages.AdvertisingInfo.newBuilder()
                        .setAdIdType(Messages.AdIdType.AAID).setAdvertisingId("abc").setCountry("US").build())
                .setDeviceInfo(Messages.DeviceInfo.newBuilder().setPlatform(Messages.Platform.ANDROID)
                        .setOsVersion("Pixel").setLanguage("google").setAppVersion("Google").setManufacturer("15").build())
                .setIdentifiers(Messages.Identifiers.newBuilder()
                        .setPackageName("com.host").setAppVersion("2.1").setSdkVersion("0.1.0").build())
                .setSyncStatus(Messages.SyncRequest.SyncStatus.ServerSync)
                .setClientId("client").setSessionToken("token")
                .addAllTags(Arrays.asList("ab", "c"))
                .setPixelUrl("https://pixel.example/p")
                .setCookieState(Messages.SyncRequest.CookieState.CookieRegistered)
                .addAllTimestamps(Arrays.asList(1L, 300L))
                .setTimestamp(1700L)
                .build();
        byte[] bytes = request.toByteArray();
        // getSerializedSize is what writers use to size buffers and length prefixes, so it has to
        // agree with the bytes toByteArray actually wrote.
        assertEquals(request.getSerializedSize(), bytes.length);

        // The parser is taken from the instance, the route generic code uses when it holds a
        // message whose concrete type it does not know.
        Messages.SyncRequest read = request.getParserForType().parseFrom(bytes);
        assertEquals(Messages.AdIdType.AAID, read.getAdvertisingInfo().getAdIdType());
        assertEquals("abc", read.getAdvertisingInfo().getAdvertisingId());
        assertEquals("Pixel", read.getDeviceInfo().getOsVersion());
        assertEquals("15", read.getDeviceInfo().getManufacturer());
        assertEquals("2.1", read.getIdentifiers().getAppVersion());
        assertEquals("token", read.getSessionToken());
        // Repeated strings and longs come back in the order they were added.
        assertEquals(Arrays.asList("ab", "c"), read.getTagsList());
        assertEquals(Arrays.asList(1L, 300L), read.getTimestampsList());
        // The fields without getters (statuses, timestamp) are checked through the bytes.
        assertArrayEquals(bytes, read.toByteArray());
    }

    @Test
    public void identityAndReplyAreReadFromTheirBytes() throws Exception {
        Messages.AdvertisingInfo identity = Messages.AdvertisingInfo.newBuilder()
                .setAdIdType(Messages.AdIdType.TEMPORARY).setAdvertisingId("tmp")
                .setOptOutStatus(Messages.OptOutStatus.advertisingServiceNotAvailable).setLocale("en_US").build();
        Messages.AdvertisingInfo read = Messages.AdvertisingInfo.fromBytes(identity.toByteArray());
        assertEquals(Messages.AdIdType.TEMPORARY, read.getAdIdType());
        assertEquals(Messages.OptOutStatus.advertisingServiceNotAvailable, read.getOptOutStatus());
        assertEquals("tmp", read.getAdvertisingId());
        assertEquals("en_US", read.getLocale());

        byte[] status = Messages.MatchReply.newBuilder()
                .setStatus(Messages.MatchReply.MatchStatus.YouHaveAMatch_CallPartnerSync).build().toByteArray();
        // Appends a length-delimited field after the status bytes: tag 50 is field 6 with wire
        // type 2 (6 × 8 + 2), then length 2 and the two characters.
        byte[] reply = Arrays.copyOf(status, status.length + 4);
        System.arraycopy(new byte[] {50, 2, 'h', 'i'}, 0, reply, status.length, 4);
        // fromStream has to keep reading past the status field to the end of the stream to pick up
        // the message text.
        Messages.MatchReply match = Messages.MatchReply.fromStream(new ByteArrayInputStream(reply));
        assertEquals(Messages.MatchReply.MatchStatus.YouHaveAMatch_CallPartnerSync, match.getStatus());
        assertEquals("hi", match.getMessage());
        // An empty stream is a valid message with every field unset, so the status reads as the
        // enum's default constant.
        assertEquals(Messages.MatchReply.MatchStatus.YouHaveAMatch,
                Messages.MatchReply.fromStream(new ByteArrayInputStream(new byte[0])).getStatus());
    }

    @Test
    public void packedTimestampsAreReadAfterUnpackedOnes() throws Exception {
        // One unpacked 5, then the packed block 1, 300, then field 15.
        byte[] bytes = {112, 5, 114, 3, 0x01, (byte) 0xAC, 0x02, 120, 9};
        // The reader accepts field 14 in both the plain varint form (tag 112) and the packed form
        // (tag 114), appending values in wire order.
        Messages.SyncRequest read = Messages.SyncRequest.newBuilder().build().getParserForType().parseFrom(bytes);
        // 0xAC 0x02 is the varint 300: 0x2C + 2 × 128.
        assertEquals(Arrays.asList(5L, 1L, 300L), read.getTimestampsList());
        // The writer emits each timestamp under its own unpacked tag 112, so the packed block
        // becomes separate entries, and field 15 is copied after them.
        assertArrayEquals(new byte[] {112, 5, 112, 1, 112, (byte) 0xAC, 0x02, 120, 9}, read.toByteArray());
    }

    @Test
    public void unknownEnumNumbersReadAsUnrecognizedAndSurvive() throws Exception {
        // Two varint fields whose values match no constant of their enums.
        byte[] bytes = {40, 7, 72, 9};
        Messages.AdvertisingInfo read = Messages.AdvertisingInfo.fromBytes(bytes);
        assertEquals(Messages.AdIdType.UNRECOGNIZED, read.getAdIdType());
        assertEquals(Messages.OptOutStatus.UNRECOGNIZED, read.getOptOutStatus());
        // The raw numbers are kept, so writing the message again reproduces the input bytes
        // exactly.
        assertArrayEquals(bytes, read.toByteArray());
        // The same holds for the reply's status when read through fromStream.
        assertEquals(Messages.MatchReply.MatchStatus.UNRECOGNIZED,
                Messages.MatchReply.fromStream(new ByteArrayInputStream(new byte[] {40, 9})).getStatus());
    }

    @Test
    public void malformedBytesThrow() {
        // A string cut short, and one that is not UTF-8.
        assertThrows(InvalidProtocolBufferException.class,
                () -> Messages.AdvertisingInfo.fromBytes(new byte[] {50, 5, 'a'}));
        assertThrows(InvalidProtocolBufferException.class,
                () -> Messages.AdvertisingInfo.fromBytes(new byte[] {50, 1, (byte) 0xFF}));
        // A lone tag byte leaves its varint value missing, which the stream reader must also
        // reject.
        assertThrows(InvalidProtocolBufferException.class,
                () -> Messages.MatchReply.fromStream(new ByteArrayInputStream(new byte[] {40})));
    }
}
