/*
 * Defines the protobuf-lite messages for a sync exchange: a SyncRequest that bundles
 * advertising-ID details, device details and app identifiers with status, session, tag, URL,
 * cookie and timestamp fields, and a MatchReply that carries a match status and a message. Each
 * message class keeps its fields in private variables that start at proto3 defaults (0 or empty),
 * and its Builder changes them through private setters. writeTo and getSerializedSize skip default
 * scalar fields and must agree field for field. Parsing and merging run through each class's
 * dynamicMethod, which the protobuf library calls with a MethodToInvoke case. Every message class
 * shares one immutable DEFAULT_INSTANCE that its builders start from.
 */
package com.seltanor.messages;

import com.google.protobuf.AbstractMessageLite;

import java.io.InputStream;
import java.util.List;

/**
 * Holds the shared enums and the message classes as static members.
 */
public final class Messages {
     /**
      * Kinds of advertising ID stored in AdvertisingInfo field 5. Only the number travels, so
      * IDFA, being 0, is the default: it is omitted on write and is also what an absent field
      * reads back as.
      */
     public enum AdIdType
             implements com.google.protobuf.Internal.EnumLite {
         IDFA(0),
         AAID(1),
         TEMPORARY(2),
         /**
          * Returned by AdvertisingInfo.getAdIdType when the stored number has no case in
          * forNumber, for example 7 read off the wire. forNumber itself never returns this
          * constant.
          */
         UNRECOGNIZED(-1),
         ;

         @Override
         public final int getNumber() {
             return value;
         }

         
         /**
          * Resolves a wire number through explicit cases rather than values(), so a new constant
          * also needs a case here; any number without a case, -1 included, yields null.
          */
         public static AdIdType forNumber(int value) {
             switch (value) {
                 case 0: return IDFA;
                 case 1: return AAID;
                 case 2: return TEMPORARY;
                 default: return null;
             }
         }

         /**
          * Lets the protobuf library look constants up by number; it delegates to forNumber, so
          * unknown numbers come back as null.
          */
         private static final com.google.protobuf.Internal.EnumLiteMap<
                 AdIdType> VALUE_MAP =
                 new com.google.protobuf.Internal.EnumLiteMap<AdIdType>() {
                     @Override
                     public AdIdType findValueByNumber(int number) {
                         return AdIdType.forNumber(number);
                     }
                 };

         /**
          * The fixed wire number of the constant, returned unchanged by getNumber.
          */
         private final int value;

         private AdIdType(int value) {
             this.value = value;
         }

     }

     /**
      * Opt-out state stored in AdvertisingInfo field 9. optOut is 0, the default, so it is not
      * written and an absent field reads back as optOut; of the named constants only
      * advertisingServiceNotAvailable reaches the wire.
      */
     public enum OptOutStatus
             implements com.google.protobuf.Internal.EnumLite {
         optOut(0),
         advertisingServiceNotAvailable(1),
         UNRECOGNIZED(-1),
         ;

         @Override
         public final int getNumber() {
             return value;
         }

         
         /**
          * Explicit cases map 0 and 1; every other number, including -1, gives null, which
          * AdvertisingInfo.getOptOutStatus turns into UNRECOGNIZED.
          */
         public static OptOutStatus forNumber(int value) {
             switch (value) {
                 case 0: return optOut;
                 case 1: return advertisingServiceNotAvailable;
                 default: return null;
             }
         }

         private static final com.google.protobuf.Internal.EnumLiteMap<
                 OptOutStatus> VALUE_MAP =
                 new com.google.protobuf.Internal.EnumLiteMap<OptOutStatus>() {
                     @Override
                     public OptOutStatus findValueByNumber(int number) {
                         return OptOutStatus.forNumber(number);
                     }
                 };

         private final int value;

         private OptOutStatus(int value) {
             this.value = value;
         }

     }

     /**
      * Platform stored in DeviceInfo field 8. IOS is 0, so of the named constants only ANDROID is
      * written; a message with no field 8 reads back as IOS.
      */
     public enum Platform
             implements com.google.protobuf.Internal.EnumLite {
         IOS(0),
         ANDROID(1),
         UNRECOGNIZED(-1),
         ;

         @Override
         public final int getNumber() {
             return value;
         }

         
         /**
          * Case-by-case lookup: 0 gives IOS, 1 gives ANDROID, anything else null.
          */
         public static Platform forNumber(int value) {
             switch (value) {
                 case 0: return IOS;
                 case 1: return ANDROID;
                 default: return null;
             }
         }

         private static final com.google.protobuf.Internal.EnumLiteMap<
                 Platform> VALUE_MAP =
                 new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
                     @Override
                     public Platform findValueByNumber(int number) {
                         return Platform.forNumber(number);
                     }
                 };

         private final int value;

         private Platform(int value) {
             this.value = value;
         }

     }

    /**
     * Advertising-ID details nested in SyncRequest as field 5. Getters read private fields,
     * setters are private and reached through Builder, and writeTo, getSerializedSize and the
     * parse case in dynamicMethod must agree on field numbers 5 to 10.
     */
    public  static final class AdvertisingInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    AdvertisingInfo, AdvertisingInfo.Builder> implements
            AdvertisingInfoOrBuilder  {
        /**
         * Strings start empty rather than null, and every string setter rejects null, so the
         * isEmpty checks in writeTo, getSerializedSize and VISIT need no null test; the int and
         * long fields start at 0.
         */
        private AdvertisingInfo() {
            advertisingId_ = "";
            locale_ = "";
            country_ = "";
        }
        /**
         * Holds the raw wire number, not the constant, so a number with no constant (say 7) is
         * kept as 7 and written back as 7 even though getAdIdType reports UNRECOGNIZED.
         */
        private int adIdType_;
        public AdIdType getAdIdType() {
            AdIdType result = AdIdType.forNumber(adIdType_);
            return result == null ? AdIdType.UNRECOGNIZED : result;
        }
        /**
         * Stores value.getNumber(), so passing UNRECOGNIZED stores -1; null is refused with a
         * NullPointerException before anything changes.
         */
        private void setAdIdType(AdIdType value) {  if (value == null) { throw new NullPointerException(); }

            adIdType_ = value.getNumber();
        }

        private int optOutStatus_;
        public OptOutStatus getOptOutStatus() {
            OptOutStatus result = OptOutStatus.forNumber(optOutStatus_);
            return result == null ? OptOutStatus.UNRECOGNIZED : result;
        }
        private void setOptOutStatus(OptOutStatus value) {  if (value == null) { throw new NullPointerException(); }

            optOutStatus_ = value.getNumber();
        }

        private String advertisingId_;
        public String getAdvertisingId() {
            return advertisingId_;
        }
        private void setAdvertisingId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            advertisingId_ = value;
        }

        private String locale_;
        public String getLocale() {
            return locale_;
        }
        private void setLocale(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            locale_ = value;
        }

        private String country_;
        public String getCountry() {
            return country_;
        }
        private void setCountry(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            country_ = value;
        }

        /**
         * Filled only by parsing field 10 or by a merge; read and written as an unsigned 64-bit
         * varint.
         */
        private long lastUpdated_;

        /**
         * Writes fields in ascending field number and skips any that hold the default, so an
         * all-default instance writes zero bytes. A field added here must be added to
         * getSerializedSize as well, since the length prefix written around this message when
         * nested comes from that size.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // IDFA is 0: an unset or IDFA value is omitted and reads back as 0, which getAdIdType
            // maps to IDFA.
            if (adIdType_ != AdIdType.IDFA.getNumber()) {
                output.writeEnum(5, adIdType_);
            }
            if (!advertisingId_.isEmpty()) {
                output.writeString(6, getAdvertisingId());
            }
            if (!locale_.isEmpty()) {
                output.writeString(7, getLocale());
            }
            if (!country_.isEmpty()) {
                output.writeString(8, getCountry());
            }
            if (optOutStatus_ != OptOutStatus.optOut.getNumber()) {
                output.writeEnum(9, optOutStatus_);
            }
            // Example: lastUpdated_ = 1000 fits in two varint bytes (1000 < 16384), so with the
            // one-byte key 80 the field costs 3 bytes.
            if (lastUpdated_ != 0L) {
                output.writeUInt64(10, lastUpdated_);
            }
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 marks a size not yet computed; any other value is returned at once.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: adIdType_ = 1 (AAID) costs 1 key byte plus 1 value byte = 2; a 36-character
            // ASCII advertisingId costs 1 key + 1 length + 36 = 38; with nothing else set the
            // total is 40.
            if (adIdType_ != AdIdType.IDFA.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(5, adIdType_);
            }
            if (!advertisingId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getAdvertisingId());
            }
            if (!locale_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getLocale());
            }
            if (!country_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(8, getCountry());
            }
            if (optOutStatus_ != OptOutStatus.optOut.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(9, optOutStatus_);
            }
            if (lastUpdated_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(10, lastUpdated_);
            }
            // Cached for later calls, including the ones made when this message is written nested
            // inside SyncRequest.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses a complete byte array into a new message by way of the MERGE_FROM_STREAM case;
         * malformed input, such as a truncated field or a string that is not valid UTF-8, ends in
         * InvalidProtocolBufferException.
         */
        public static AdvertisingInfo fromBytes(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }


        /**
         * Starts from the default instance's values, so every field is 0 or empty until set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype in by merging: each of its non-default fields overwrites the fresh
         * builder's default, and since the builder starts all-default the result matches prototype
         * field for field.
         */
        public static Builder newBuilder(AdvertisingInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front for AdvertisingInfo: it wraps an instance and forwards each set to that
         * instance's private setter.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        AdvertisingInfo, Builder> implements
                AdvertisingInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Reads the builder's current instance, so it reflects every set made so far.
             */
            public AdIdType getAdIdType() {
                return instance.getAdIdType();
            }
            /**
             * copyOnWrite first gives the builder its own mutable instance if the current one has
             * already been handed out by build, so a message built earlier keeps its values; the
             * setter then rejects null.
             */
            public Builder setAdIdType(AdIdType value) {
                copyOnWrite();
                instance.setAdIdType(value);
                return this;
            }

            public Builder setOptOutStatus(OptOutStatus value) {
                copyOnWrite();
                instance.setOptOutStatus(value);
                return this;
            }

            public String getAdvertisingId() {
                return instance.getAdvertisingId();
            }
            public Builder setAdvertisingId(
                    String value) {
                copyOnWrite();
                instance.setAdvertisingId(value);
                return this;
            }

            public Builder setLocale(
                    String value) {
                copyOnWrite();
                instance.setLocale(value);
                return this;
            }

            public Builder setCountry(
                    String value) {
                copyOnWrite();
                instance.setCountry(value);
                return this;
            }

        }
        /**
         * Single entry point through which the protobuf library asks this class to create
         * instances and builders, merge, freeze, parse and supply a parser; the method argument
         * picks the case, and arg0 and arg1 mean different things per case.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // A new instance with every field at its default; parsing writes into such an
                // instance and builders copy into it.
                case NEW_MUTABLE_INSTANCE: {
                    return new AdvertisingInfo();
                }
                // No field is marked required, so the answer does not depend on any field value
                // and the default instance is handed back.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze: every field is a string, an int or a long.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // One pass over all six fields with the visitor the library supplies. For a merge,
                // a field of other that is non-zero or non-empty replaces this one's value and a
                // default one leaves it alone. Example: this has adIdType_ 1 (AAID) and other has
                // 0 (IDFA); the merge keeps 1, so IDFA can never overwrite a non-default value.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AdvertisingInfo other = (AdvertisingInfo) arg1;
                    adIdType_ = visitor.visitInt(adIdType_ != 0, adIdType_,
                            other.adIdType_ != 0, other.adIdType_);
                    optOutStatus_ = visitor.visitInt(optOutStatus_ != 0, optOutStatus_,
                            other.optOutStatus_ != 0, other.optOutStatus_);
                    advertisingId_ = visitor.visitString(!advertisingId_.isEmpty(), advertisingId_,
                            !other.advertisingId_.isEmpty(), other.advertisingId_);
                    locale_ = visitor.visitString(!locale_.isEmpty(), locale_,
                            !other.locale_.isEmpty(), other.locale_);
                    country_ = visitor.visitString(!country_.isEmpty(), country_,
                            !other.country_.isEmpty(), other.country_);
                    lastUpdated_ = visitor.visitLong(lastUpdated_ != 0L, lastUpdated_,
                            other.lastUpdated_ != 0L, other.lastUpdated_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Reads key after key from the CodedInputStream in arg0 until input ends; a scalar
                // field seen twice keeps its last value.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of input, which ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Key 40 = field 5 << 3 | wire type 0 (varint): the ad ID type,
                                // stored as read, so unknown numbers are kept.
                                case 40: {
                                    int rawValue = input.readEnum();

                                    adIdType_ = rawValue;
                                    break;
                                }
                                // Key 50 = field 6 << 3 | wire type 2 (length-delimited).
                                // readStringRequireUtf8 throws on bytes that are not valid UTF-8.
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    advertisingId_ = s;
                                    break;
                                }
                                // Key 58 = field 7, length-delimited: the locale string.
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    locale_ = s;
                                    break;
                                }
                                // Key 66 = field 8, length-delimited: the country string.
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    country_ = s;
                                    break;
                                }
                                // Key 72 = field 9 << 3 | 0: the opt-out status, stored as its raw
                                // number.
                                case 72: {
                                    int rawValue = input.readEnum();

                                    optOutStatus_ = rawValue;
                                    break;
                                }
                                // Key 80 = field 10 << 3 | 0: lastUpdated as an unsigned 64-bit
                                // varint.
                                case 80: {

                                    lastUpdated_ = input.readUInt64();
                                    break;
                                }
                                // Unknown keys, including a known field number arriving with
                                // another wire type (field 5 as type 2 gives key 42), are skipped;
                                // skipField returns false on an end-group key, which also stops
                                // the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in a RuntimeException; setUnfinishedMessage attaches this
                        // instance with whatever fields were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // The MERGE_FROM_STREAM case has no return of its own and falls through to here
                // after a clean parse, handing back the default instance; the parsed values stay
                // in the instance that was parsed into.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Builds the parser lazily with double-checked locking: the unlocked check keeps
                // later calls cheap, and the second check under the class lock stops two threads
                // from each creating one.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (AdvertisingInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared immutable instance with every field at its default, made immutable once when the
         * class initializes; newBuilder and the Builder constructor start from it.
         */
        private static final AdvertisingInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AdvertisingInfo();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AdvertisingInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so a parser assigned under the lock in GET_PARSER is seen fully built by
         * threads that read it without the lock.
         */
        private static volatile com.google.protobuf.Parser<AdvertisingInfo> PARSER;

        /**
         * Goes through getParserForType, which lands in the GET_PARSER case and returns the one
         * shared parser.
         */
        public static com.google.protobuf.Parser<AdvertisingInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Adds nothing to MessageLiteOrBuilder; AdvertisingInfo and its Builder both implement it.
     */
    public interface AdvertisingInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

    }

    /**
     * Device details nested in SyncRequest as field 6: OS version (5), manufacturer (6), language
     * (7), platform (8) and app version (9). It follows the AdvertisingInfo pattern of private
     * default-valued fields, private setters reached through Builder, and dynamicMethod for
     * parsing and merging.
     */
    public  static final class DeviceInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    DeviceInfo, DeviceInfo.Builder> implements
            DeviceInfoOrBuilder  {
        /**
         * Strings start empty so the isEmpty checks never meet null; platform_ starts at 0, which
         * is IOS.
         */
        private DeviceInfo() {
            osVersion_ = "";
            language_ = "";
            appVersion_ = "";
            manufacturer_ = "";
        }
        private String osVersion_;
        public String getOsVersion() {
            return osVersion_;
        }
        private void setOsVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            osVersion_ = value;
        }

        private String language_;
        public String getLanguage() {
            return language_;
        }
        private void setLanguage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            language_ = value;
        }

        private String appVersion_;
        public String getAppVersion() {
            return appVersion_;
        }
        private void setAppVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            appVersion_ = value;
        }

        /**
         * Raw platform number, written as field 8 only when not 0 (IOS).
         */
        private int platform_;
        private void setPlatform(Platform value) {  if (value == null) { throw new NullPointerException(); }

            platform_ = value.getNumber();
        }

        private String manufacturer_;
        public String getManufacturer() {
            return manufacturer_;
        }
        private void setManufacturer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            manufacturer_ = value;
        }

        /**
         * Fields go out in field-number order, 5 to 9, which differs from the order the fields are
         * declared in; skipping defaults means an all-default instance writes nothing.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (!osVersion_.isEmpty()) {
                output.writeString(5, getOsVersion());
            }
            if (!manufacturer_.isEmpty()) {
                output.writeString(6, getManufacturer());
            }
            if (!language_.isEmpty()) {
                output.writeString(7, getLanguage());
            }
            // IOS is 0 and is left out; only ANDROID (1) or a number with no constant reaches the
            // wire.
            if (platform_ != Platform.IOS.getNumber()) {
                output.writeEnum(8, platform_);
            }
            if (!appVersion_.isEmpty()) {
                output.writeString(9, getAppVersion());
            }
        }

        @Override
        public int getSerializedSize() {
            // Same caching as in AdvertisingInfo: -1 marks a size not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: osVersion_ "14" costs 1 key + 1 length + 2 = 4 bytes; platform_ 1 (ANDROID)
            // adds 2; with nothing else set the total is 6.
            if (!osVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(5, getOsVersion());
            }
            if (!manufacturer_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getManufacturer());
            }
            if (!language_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getLanguage());
            }
            if (platform_ != Platform.IOS.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(8, platform_);
            }
            if (!appVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(9, getAppVersion());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returned by SyncRequest.getDeviceInfo when no device info has been set.
         */
        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A builder whose fields all start at their defaults.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        DeviceInfo, Builder> implements
                DeviceInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public Builder setOsVersion(
                    String value) {
                copyOnWrite();
                instance.setOsVersion(value);
                return this;
            }

            /**
             * Setting IOS stores 0, the same as never setting it, so it adds no bytes to the
             * output.
             */
            public Builder setPlatform(Platform value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            public Builder setLanguage(
                    String value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }

            public Builder setAppVersion(
                    String value) {
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }

            public Builder setManufacturer(
                    String value) {
                copyOnWrite();
                instance.setManufacturer(value);
                return this;
            }

        }
        /**
         * Library dispatch as in AdvertisingInfo; only the field list, keys and field numbers
         * differ.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceInfo();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    DeviceInfo other = (DeviceInfo) arg1;
                    // Merge rule per field: a non-empty string or non-zero platform in other
                    // replaces this one's value and an empty or zero one does not, so platform IOS
                    // in other cannot replace ANDROID here.
                    osVersion_ = visitor.visitString(!osVersion_.isEmpty(), osVersion_,
                            !other.osVersion_.isEmpty(), other.osVersion_);
                    language_ = visitor.visitString(!language_.isEmpty(), language_,
                            !other.language_.isEmpty(), other.language_);
                    appVersion_ = visitor.visitString(!appVersion_.isEmpty(), appVersion_,
                            !other.appVersion_.isEmpty(), other.appVersion_);
                    platform_ = visitor.visitInt(platform_ != 0, platform_,
                            other.platform_ != 0, other.platform_);
                    manufacturer_ = visitor.visitString(!manufacturer_.isEmpty(), manufacturer_,
                            !other.manufacturer_.isEmpty(), other.manufacturer_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Reads keys until the end of input or an end-group key; a field seen twice leaves
                // its last value.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Key 42 = field 5 << 3 | 2: OS version, checked as UTF-8.
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    osVersion_ = s;
                                    break;
                                }
                                // Key 50 = field 6, length-delimited: manufacturer.
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    manufacturer_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    language_ = s;
                                    break;
                                }
                                // Key 64 = field 8 << 3 | 0: platform as a raw number, so values
                                // beyond 1 are kept as read.
                                case 64: {
                                    int rawValue = input.readEnum();

                                    platform_ = rawValue;
                                    break;
                                }
                                // Key 74 = field 9 << 3 | 2: app version.
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    appVersion_ = s;
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (DeviceInfo.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable all-default instance that builders start from and SyncRequest.getDeviceInfo
         * falls back to.
         */
        private static final DeviceInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new DeviceInfo();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the lazily built shared parser from the GET_PARSER case; SyncRequest passes it
         * to readMessage for field 6.
         */
        public static com.google.protobuf.Parser<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile com.google.protobuf.Parser<DeviceInfo> PARSER;

    }

    /**
     * Adds nothing to MessageLiteOrBuilder; DeviceInfo and its Builder implement it.
     */
    public interface DeviceInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

    }

    /**
     * The app's package name and version and the SDK version, carried as field 7 of SyncRequest.
     */
    public  static final class Identifiers extends
            com.google.protobuf.GeneratedMessageLite<
                    Identifiers, Identifiers.Builder> implements
            IdentifiersOrBuilder  {
        /**
         * All three strings start empty, so isEmpty checks never meet null and an unset field is
         * simply omitted.
         */
        private Identifiers() {
            packageName_ = "";
            appVersion_ = "";
            sdkVersion_ = "";
        }
        private String packageName_;
        public String getPackageName() {
            return packageName_;
        }
        private void setPackageName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            packageName_ = value;
        }

        private String appVersion_;
        public String getAppVersion() {
            return appVersion_;
        }
        private void setAppVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            appVersion_ = value;
        }

        private String sdkVersion_;
        public String getSdkVersion() {
            return sdkVersion_;
        }
        private void setSdkVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sdkVersion_ = value;
        }

        /**
         * Writes package name as 5, app version as 6 and SDK version as 7, each only when
         * non-empty.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (!packageName_.isEmpty()) {
                output.writeString(5, getPackageName());
            }
            if (!appVersion_.isEmpty()) {
                output.writeString(6, getAppVersion());
            }
            if (!sdkVersion_.isEmpty()) {
                output.writeString(7, getSdkVersion());
            }
        }

        /**
         * Example: packageName_ "a.b" costs 1 key + 1 length + 3 = 5 bytes and sdkVersion_ "1.2.0"
         * costs 1 + 1 + 5 = 7, for 12 in all when appVersion_ is empty; the result is cached in
         * memoizedSerializedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!packageName_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(5, getPackageName());
            }
            if (!appVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getAppVersion());
            }
            if (!sdkVersion_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getSdkVersion());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Identifiers getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Fresh builder with empty strings; each set goes through copyOnWrite so messages built
         * earlier are left alone.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Identifiers, Builder> implements
                IdentifiersOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public Builder setPackageName(
                    String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            public Builder setAppVersion(
                    String value) {
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }

            public Builder setSdkVersion(
                    String value) {
                copyOnWrite();
                instance.setSdkVersion(value);
                return this;
            }

        }
        /**
         * Library dispatch as in the other messages; MAKE_IMMUTABLE has nothing to do because
         * there are only strings.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Identifiers();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merge keeps this instance's string wherever other's is empty; for example this
                // sdkVersion_ "1.0" merged with other's "" stays "1.0".
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Identifiers other = (Identifiers) arg1;
                    packageName_ = visitor.visitString(!packageName_.isEmpty(), packageName_,
                            !other.packageName_.isEmpty(), other.packageName_);
                    appVersion_ = visitor.visitString(!appVersion_.isEmpty(), appVersion_,
                            !other.appVersion_.isEmpty(), other.appVersion_);
                    sdkVersion_ = visitor.visitString(!sdkVersion_.isEmpty(), sdkVersion_,
                            !other.sdkVersion_.isEmpty(), other.sdkVersion_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Parse loop for keys 42, 50 and 58 (fields 5, 6 and 7, each wire type 2); any
                // other key is skipped.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    packageName_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    appVersion_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    sdkVersion_ = s;
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Identifiers.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable empty instance returned by SyncRequest.getIdentifiers while none has been set.
         */
        private static final Identifiers DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Identifiers();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static com.google.protobuf.Parser<Identifiers> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private static volatile com.google.protobuf.Parser<Identifiers> PARSER;

    }

    /**
     * Adds nothing to MessageLiteOrBuilder; Identifiers and its Builder implement it.
     */
    public interface IdentifiersOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

    }

    /**
     * Top-level request: it nests AdvertisingInfo (5), DeviceInfo (6) and Identifiers (7) and adds
     * sync status, client ID, session token, repeated tags, pixel URL, cookie state, repeated
     * timestamps and a single timestamp as fields 8 to 15. The two repeated fields are the ones
     * that need mutable copies and freezing in MAKE_IMMUTABLE.
     */
    public  static final class SyncRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    SyncRequest, SyncRequest.Builder> implements
            SyncRequestOrBuilder  {
        /**
         * Strings start empty and the repeated fields start as the library's shared empty lists,
         * which are not modifiable, so the first add to either list makes a mutable copy.
         */
        private SyncRequest() {
            clientId_ = "";
            sessionToken_ = "";
            tags_ = emptyProtobufList();
            pixelUrl_ = "";
            timestamps_ = emptyLongList();
        }
        /**
         * Kind of sync carried in field 8; DoYouKnowMe is 0, the default, and so is not written.
         */
        public enum SyncStatus
                implements com.google.protobuf.Internal.EnumLite {
            DoYouKnowMe(0),
            ServerSync(1),
            TransactionValidationOK(2),
            TransactionValidationFailed(3),
            UNRECOGNIZED(-1),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            
            /**
             * Numbers 0 to 3 map by explicit case; anything else returns null.
             */
            public static SyncStatus forNumber(int value) {
                switch (value) {
                    case 0: return DoYouKnowMe;
                    case 1: return ServerSync;
                    case 2: return TransactionValidationOK;
                    case 3: return TransactionValidationFailed;
                    default: return null;
                }
            }

            private static final com.google.protobuf.Internal.EnumLiteMap<
                    SyncStatus> VALUE_MAP =
                    new com.google.protobuf.Internal.EnumLiteMap<SyncStatus>() {
                        @Override
                        public SyncStatus findValueByNumber(int number) {
                            return SyncStatus.forNumber(number);
                        }
                    };

            private final int value;

            private SyncStatus(int value) {
                this.value = value;
            }

        }

        /**
         * Cookie state carried in field 13; Normal is 0, so it is omitted on write and is what an
         * absent field reads back as.
         */
        public enum CookieState
                implements com.google.protobuf.Internal.EnumLite {
            Normal(0),
            CookieRegistered(1),
            AvoidingThrottler(2),
            UNRECOGNIZED(-1),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            
            /**
             * 0 to 2 map by explicit case; other numbers give null.
             */
            public static CookieState forNumber(int value) {
                switch (value) {
                    case 0: return Normal;
                    case 1: return CookieRegistered;
                    case 2: return AvoidingThrottler;
                    default: return null;
                }
            }

            private static final com.google.protobuf.Internal.EnumLiteMap<
                    CookieState> VALUE_MAP =
                    new com.google.protobuf.Internal.EnumLiteMap<CookieState>() {
                        @Override
                        public CookieState findValueByNumber(int number) {
                            return CookieState.forNumber(number);
                        }
                    };

            private final int value;

            private CookieState(int value) {
                this.value = value;
            }

        }

        /**
         * Bit set that a merge ORs in from the other message.
         */
        private int bitField0_;

        /**
         * Null means unset. writeTo tests the field rather than the getter, so an unset nested
         * message adds no bytes while a set but empty one still adds its key and a zero length.
         */
        private AdvertisingInfo advertisingInfo_;
        /**
         * Falls back to the immutable default instance when unset, so callers never get null but
         * also cannot tell unset from set-but-empty through this getter.
         */
        public AdvertisingInfo getAdvertisingInfo() {
            return advertisingInfo_ == null ? AdvertisingInfo.getDefaultInstance() : advertisingInfo_;
        }
        /**
         * Refuses null, so once set the nested message can be replaced but not cleared through
         * this path.
         */
        private void setAdvertisingInfo(AdvertisingInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            advertisingInfo_ = value;

        }

        private DeviceInfo deviceInfo_;
        public DeviceInfo getDeviceInfo() {
            return deviceInfo_ == null ? DeviceInfo.getDefaultInstance() : deviceInfo_;
        }
        private void setDeviceInfo(DeviceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            deviceInfo_ = value;

        }

        private Identifiers identifiers_;
        public Identifiers getIdentifiers() {
            return identifiers_ == null ? Identifiers.getDefaultInstance() : identifiers_;
        }
        private void setIdentifiers(Identifiers value) {
            if (value == null) {
                throw new NullPointerException();
            }
            identifiers_ = value;

        }

        /**
         * Raw sync status number; written as field 8 only when not 0 (DoYouKnowMe).
         */
        private int syncStatus_;
        private void setSyncStatus(SyncStatus value) {  if (value == null) { throw new NullPointerException(); }

            syncStatus_ = value.getNumber();
        }

        private String clientId_;
        public String getClientId() {
            return clientId_;
        }
        private void setClientId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            clientId_ = value;
        }

        private String sessionToken_;
        public String getSessionToken() {
            return sessionToken_;
        }
        private void setSessionToken(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessionToken_ = value;
        }

        /**
         * Repeated string field 11. After MAKE_IMMUTABLE the list rejects changes, so additions
         * first go through a mutable copy.
         */
        private com.google.protobuf.Internal.ProtobufList<String> tags_;
        /**
         * Returns the internal list itself, not a copy; on a built message it rejects changes.
         */
        public List<String>
        getTagsList() {
            return tags_;
        }

        /**
         * Copies the list only when it is not modifiable (frozen, or the shared empty list); a
         * modifiable list is added to in place.
         */
        private void ensureTagsIsMutable() {
            if (!tags_.isModifiable()) {
                tags_ = mutableCopy(tags_);
            }
        }

        /**
         * Appends values after the existing tags, keeping their order; it does not replace the
         * list.
         */
        private void addAllTags(
                Iterable<String> values) {
            ensureTagsIsMutable();
            AbstractMessageLite.addAll(
                    values, tags_);
        }

        private String pixelUrl_;
        public String getPixelUrl() {
            return pixelUrl_;
        }
        private void setPixelUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            pixelUrl_ = value;
        }

        private int cookieState_;
        private void setCookieState(CookieState value) {  if (value == null) { throw new NullPointerException(); }

            cookieState_ = value.getNumber();
        }

        /**
         * Repeated uint64 field 14, held as primitive longs; frozen by MAKE_IMMUTABLE like tags_.
         */
        private com.google.protobuf.Internal.LongList timestamps_;
        /**
         * Hands out the internal LongList viewed as List<Long>; reading elements through this view
         * boxes each value.
         */
        public List<Long>
        getTimestampsList() {
            return timestamps_;
        }

        private void ensureTimestampsIsMutable() {
            if (!timestamps_.isModifiable()) {
                timestamps_ = mutableCopy(timestamps_);
            }
        }

        /**
         * Appends values after the existing timestamps.
         */
        private void addAllTimestamps(
                Iterable<? extends Long> values) {
            ensureTimestampsIsMutable();
            AbstractMessageLite.addAll(
                    values, timestamps_);
        }

        /**
         * Single uint64 field 15. Any long is accepted; a negative value is encoded as its
         * unsigned form and so takes the full 10 varint bytes.
         */
        private long timestamp_;
        private void setTimestamp(long value) {
            
            timestamp_ = value;
        }

        /**
         * Writes fields 5 to 15 in order. Nested messages go out through writeMessage as key,
         * length and body; the repeated fields go out one key per element, timestamps included,
         * rather than as a packed run.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes and caches this message's size first; computeMessageSize inside it also
            // caches each nested message's size, so the length prefixes writeMessage needs are
            // ready before writing starts.
            getSerializedSize();
            // Example: a set but empty AdvertisingInfo still writes 2 bytes, key 42 and length 0.
            if (advertisingInfo_ != null) {
                output.writeMessage(5, getAdvertisingInfo());
            }
            if (deviceInfo_ != null) {
                output.writeMessage(6, getDeviceInfo());
            }
            if (identifiers_ != null) {
                output.writeMessage(7, getIdentifiers());
            }
            if (syncStatus_ != SyncStatus.DoYouKnowMe.getNumber()) {
                output.writeEnum(8, syncStatus_);
            }
            if (!clientId_.isEmpty()) {
                output.writeString(9, getClientId());
            }
            if (!sessionToken_.isEmpty()) {
                output.writeString(10, getSessionToken());
            }
            // Each tag is written with its own field-11 key, in list order; an empty list writes
            // nothing.
            for (int i = 0; i < tags_.size(); i++) {
                output.writeString(11, tags_.get(i));
            }
            if (!pixelUrl_.isEmpty()) {
                output.writeString(12, getPixelUrl());
            }
            if (cookieState_ != CookieState.Normal.getNumber()) {
                output.writeEnum(13, cookieState_);
            }
            // Each timestamp gets its own key (112), the unpacked form; the parse loop accepts
            // both this and the packed form.
            for (int i = 0; i < timestamps_.size(); i++) {
                output.writeUInt64(14, timestamps_.getLong(i));
            }
            if (timestamp_ != 0L) {
                output.writeUInt64(15, timestamp_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 marks one not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // A nested message costs 1 key byte, its length as a varint and its own size, so an
            // empty nested message costs 2.
            if (advertisingInfo_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(5, getAdvertisingInfo());
            }
            if (deviceInfo_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, getDeviceInfo());
            }
            if (identifiers_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, getIdentifiers());
            }
            if (syncStatus_ != SyncStatus.DoYouKnowMe.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(8, syncStatus_);
            }
            if (!clientId_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(9, getClientId());
            }
            if (!sessionToken_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(10, getSessionToken());
            }
            {
                // Sums each string's length prefix plus its UTF-8 bytes without keys; the keys are
                // added below.
                int dataSize = 0;
                for (int i = 0; i < tags_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeStringSizeNoTag(tags_.get(i));
                }
                size += dataSize;
                // Key 90 (field 11, wire type 2) is below 128 and fits in one byte, hence one byte
                // per element. Example: tags "ab" and "xyz" give data 3 + 4 = 7 plus 2 key bytes =
                // 9.
                size += 1 * getTagsList().size();
            }
            if (!pixelUrl_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(12, getPixelUrl());
            }
            if (cookieState_ != CookieState.Normal.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(13, cookieState_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < timestamps_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeUInt64SizeNoTag(timestamps_.getLong(i));
                }
                size += dataSize;
                // Key 112 (field 14, varint) also fits in one byte. Example: timestamps 1 and 300
                // give data 1 + 2 = 3 bytes plus 2 key bytes = 5.
                size += 1 * getTimestampsList().size();
            }
            // Example: timestamp_ = 1 costs key 120 plus one value byte, 2 bytes; a negative value
            // costs 11.
            if (timestamp_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt64Size(15, timestamp_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder for SyncRequest; it offers setters and add-all methods, each routed through
         * copyOnWrite to the instance's private method.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SyncRequest, Builder> implements
                SyncRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Stores the given message as is; a later set replaces it rather than merging with it.
             */
            public Builder setAdvertisingInfo(AdvertisingInfo value) {
                copyOnWrite();
                instance.setAdvertisingInfo(value);
                return this;
            }

            public Builder setDeviceInfo(DeviceInfo value) {
                copyOnWrite();
                instance.setDeviceInfo(value);
                return this;
            }

            public Builder setIdentifiers(Identifiers value) {
                copyOnWrite();
                instance.setIdentifiers(value);
                return this;
            }

            public Builder setSyncStatus(SyncStatus value) {
                copyOnWrite();
                instance.setSyncStatus(value);
                return this;
            }

            public Builder setClientId(
                    String value) {
                copyOnWrite();
                instance.setClientId(value);
                return this;
            }

            public Builder setSessionToken(
                    String value) {
                copyOnWrite();
                instance.setSessionToken(value);
                return this;
            }

            /**
             * Adds to whatever tags the builder already holds; calling it twice with the same list
             * doubles the entries.
             */
            public Builder addAllTags(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllTags(values);
                return this;
            }

            public Builder setPixelUrl(
                    String value) {
                copyOnWrite();
                instance.setPixelUrl(value);
                return this;
            }

            public Builder setCookieState(CookieState value) {
                copyOnWrite();
                instance.setCookieState(value);
                return this;
            }

            /**
             * Appends timestamps; repeated calls accumulate.
             */
            public Builder addAllTimestamps(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllTimestamps(values);
                return this;
            }

            /**
             * Any long, negative included, is stored unchanged.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

        }
        /**
         * Library dispatch for SyncRequest; beyond the scalar cases it freezes its lists, merges
         * nested messages and lists, and parses both packed and unpacked timestamps.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SyncRequest();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Freezes both lists so a built or default message cannot be changed through
                // getTagsList or getTimestampsList; later adds copy first.
                case MAKE_IMMUTABLE: {
                    tags_.makeImmutable();
                    timestamps_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SyncRequest other = (SyncRequest) arg1;
                    // For a merge, nested messages combine field by field when both sides are set;
                    // when only other's is set it is taken as is.
                    advertisingInfo_ = visitor.visitMessage(advertisingInfo_, other.advertisingInfo_);
                    deviceInfo_ = visitor.visitMessage(deviceInfo_, other.deviceInfo_);
                    identifiers_ = visitor.visitMessage(identifiers_, other.identifiers_);
                    syncStatus_ = visitor.visitInt(syncStatus_ != 0, syncStatus_,
                            other.syncStatus_ != 0, other.syncStatus_);
                    clientId_ = visitor.visitString(!clientId_.isEmpty(), clientId_,
                            !other.clientId_.isEmpty(), other.clientId_);
                    sessionToken_ = visitor.visitString(!sessionToken_.isEmpty(), sessionToken_,
                            !other.sessionToken_.isEmpty(), other.sessionToken_);
                    // For a merge, other's tags are appended after this one's, so lists
                    // concatenate rather than replace.
                    tags_ = visitor.visitList(tags_, other.tags_);
                    pixelUrl_ = visitor.visitString(!pixelUrl_.isEmpty(), pixelUrl_,
                            !other.pixelUrl_.isEmpty(), other.pixelUrl_);
                    cookieState_ = visitor.visitInt(cookieState_ != 0, cookieState_,
                            other.cookieState_ != 0, other.cookieState_);
                    // Timestamps concatenate the same way as tags.
                    timestamps_ = visitor.visitLongList(timestamps_, other.timestamps_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                            other.timestamp_ != 0L, other.timestamp_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        // Merge-only step: the other message's bits are ORed in.
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parse loop for fields 5 to 15: unknown keys are skipped and a repeated scalar
                // field keeps its last value, while repeated fields and nested messages
                // accumulate.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Key 42 = field 5 << 3 | 2: an AdvertisingInfo body.
                                case 42: {
                                    AdvertisingInfo.Builder subBuilder = null;
                                    // If advertising info is already present, its builder is kept
                                    // so the new occurrence merges into it rather than replacing
                                    // it.
                                    if (advertisingInfo_ != null) {
                                        subBuilder = advertisingInfo_.toBuilder();
                                    }
                                    advertisingInfo_ = input.readMessage(AdvertisingInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        // Merges the newly read body over the earlier one.
                                        // Example: a first field 5 with locale "en" and a second
                                        // with country "US" leave both set; buildPartial builds
                                        // without an initialization check.
                                        subBuilder.mergeFrom(advertisingInfo_);
                                        advertisingInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 50: {
                                    DeviceInfo.Builder subBuilder = null;
                                    if (deviceInfo_ != null) {
                                        subBuilder = deviceInfo_.toBuilder();
                                    }
                                    deviceInfo_ = input.readMessage(DeviceInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(deviceInfo_);
                                        deviceInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 58: {
                                    Identifiers.Builder subBuilder = null;
                                    if (identifiers_ != null) {
                                        subBuilder = identifiers_.toBuilder();
                                    }
                                    identifiers_ = input.readMessage(Identifiers.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(identifiers_);
                                        identifiers_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Key 64 = field 8 << 3 | 0: sync status as a raw number.
                                case 64: {
                                    int rawValue = input.readEnum();

                                    syncStatus_ = rawValue;
                                    break;
                                }
                                // Key 74 = field 9, length-delimited: client ID.
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    clientId_ = s;
                                    break;
                                }
                                // Key 82 = field 10, length-delimited: session token.
                                case 82: {
                                    String s = input.readStringRequireUtf8();

                                    sessionToken_ = s;
                                    break;
                                }
                                // Key 90 = field 11 << 3 | 2: one tag string per occurrence,
                                // appended in order after a mutable copy if the list is frozen.
                                case 90: {
                                    String s = input.readStringRequireUtf8();
                                    if (!tags_.isModifiable()) {
                                        tags_ =
                                                mutableCopy(tags_);
                                    }
                                    tags_.add(s);
                                    break;
                                }
                                // Key 98 = field 12, length-delimited: pixel URL.
                                case 98: {
                                    String s = input.readStringRequireUtf8();

                                    pixelUrl_ = s;
                                    break;
                                }
                                // Key 104 = field 13 << 3 | 0: cookie state as a raw number.
                                case 104: {
                                    int rawValue = input.readEnum();

                                    cookieState_ = rawValue;
                                    break;
                                }
                                // Key 112 = field 14 << 3 | 0: one timestamp per key, the form
                                // writeTo produces.
                                case 112: {
                                    if (!timestamps_.isModifiable()) {
                                        timestamps_ =
                                                mutableCopy(timestamps_);
                                    }
                                    timestamps_.addLong(
                                            input.readUInt64());
                                    break;
                                }
                                // Key 114 = field 14 << 3 | 2: the same field as a
                                // length-delimited run of varints.
                                case 114: {
                                    // packed encoding of the repeated uint64 field
                                    int length = input.readRawVarint32();
                                    // pushLimit caps reading at length bytes from here and returns
                                    // the previous limit, which popLimit restores once the run is
                                    // read.
                                    int limit = input.pushLimit(length);
                                    // Copies a frozen list only when the run holds data, so an
                                    // empty run changes nothing.
                                    if (!timestamps_.isModifiable() &&
                                            input.getBytesUntilLimit() > 0) {
                                        timestamps_ =
                                                mutableCopy(timestamps_);
                                    }
                                    // Example: length 3 with bytes 0x01 0xAC 0x02 adds 1 and then
                                    // 300 (0x2C + 2 × 128).
                                    while (input.getBytesUntilLimit() > 0) {
                                        timestamps_.addLong(input.readUInt64());
                                    }
                                    input.popLimit(limit);
                                    break;
                                }
                                // Key 120 = field 15 << 3 | 0: the single timestamp.
                                case 120: {

                                    timestamp_ = input.readUInt64();
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partly parsed message travels with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy shared parser behind the volatile PARSER, created at most once under the
                // class lock.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (SyncRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * All-default instance; newBuilder starts from it, and makeImmutable runs on it during
         * class initialization so its empty lists are frozen.
         */
        private static final SyncRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SyncRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile com.google.protobuf.Parser<SyncRequest> PARSER;

    }

    /**
     * Adds nothing to MessageLiteOrBuilder; SyncRequest and its Builder implement it.
     */
    public interface SyncRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

    }

    /**
     * Reply to a sync: a match status (field 5) and a message string (field 6), read with
     * fromStream. The status can be set through Builder, while message_ is filled only by parsing
     * or merging.
     */
    public  static final class MatchReply extends
            com.google.protobuf.GeneratedMessageLite<
                    MatchReply, MatchReply.Builder> implements
            MatchReplyOrBuilder  {
        private MatchReply() {
            message_ = "";
        }
        /**
         * Raw status number, so an unknown value in a reply is kept and getStatus reports
         * UNRECOGNIZED.
         */
        private int status_;
        public MatchStatus getStatus() {
            // Example: a stored 3 maps to YouHaveAMatch_CallPartnerSync and a stored 9 to
            // UNRECOGNIZED.
            MatchStatus result = MatchStatus.forNumber(status_);
            return result == null ? MatchStatus.UNRECOGNIZED : result;
        }
        private void setStatus(MatchStatus value) {  if (value == null) { throw new NullPointerException(); }

            status_ = value.getNumber();
        }

        private String message_;
        public String getMessage() {
            return message_;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // YouHaveAMatch is 0: it is omitted, and a reply with no field 5, including an empty
            // one, reads as YouHaveAMatch.
            if (status_ != MatchStatus.YouHaveAMatch.getNumber()) {
                output.writeEnum(5, status_);
            }
            if (!message_.isEmpty()) {
                output.writeString(6, getMessage());
            }
        }

        @Override
        public int getSerializedSize() {
            // Same cached-size rule: -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (status_ != MatchStatus.YouHaveAMatch.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(5, status_);
            }
            if (!message_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(6, getMessage());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Reads the stream to its end as one MatchReply; no length prefix is expected, so the
         * stream must hold just this message. Malformed bytes end in
         * InvalidProtocolBufferException.
         */
        public static MatchReply fromStream(InputStream is)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, is);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder exposing only the status setter.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MatchReply, Builder> implements
                MatchReplyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Setting YouHaveAMatch stores 0, which is not written, so the reply looks the same as
             * one with no status set.
             */
            public Builder setStatus(MatchStatus value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MatchReply();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // For a merge, a non-zero status or non-empty message in other replaces this
                // one's, so YouHaveAMatch (0) in other never overrides another status here.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    MatchReply other = (MatchReply) arg1;
                    status_ = visitor.visitInt(status_ != 0, status_,
                            other.status_ != 0, other.status_);
                    message_ = visitor.visitString(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Parses key 40 (field 5, varint) into status_ and key 50 (field 6,
                // length-delimited) into message_, skipping anything else.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 40: {
                                    int rawValue = input.readEnum();

                                    status_ = rawValue;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    message_ = s;
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (MatchReply.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable default reply: status 0 (YouHaveAMatch) and an empty message.
         */
        private static final MatchReply DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MatchReply();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private static volatile com.google.protobuf.Parser<MatchReply> PARSER;
        /**
         * Match outcomes. The declared order differs from the numbers
         * (YouHaveAMatch_CallPartnerSync is 3 though listed second), so mapping to and from the
         * wire has to use getNumber and forNumber; ordinal() would give other numbers.
         */
        public enum MatchStatus
                implements com.google.protobuf.Internal.EnumLite {
            YouHaveAMatch(0),
            YouHaveAMatch_CallPartnerSync(3),
            YouDontHaveAMatch(1),
            Neh(2),
            ThrottleLibraryCall(4),
            UNRECOGNIZED(-1),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            
            /**
             * Maps by number: 0 YouHaveAMatch, 1 YouDontHaveAMatch, 2 Neh, 3
             * YouHaveAMatch_CallPartnerSync, 4 ThrottleLibraryCall; other numbers give null.
             */
            public static MatchStatus forNumber(int value) {
                switch (value) {
                    case 0: return YouHaveAMatch;
                    case 1: return YouDontHaveAMatch;
                    case 2: return Neh;
                    case 3: return YouHaveAMatch_CallPartnerSync;
                    case 4: return ThrottleLibraryCall;
                    default: return null;
                }
            }

            private static final com.google.protobuf.Internal.EnumLiteMap<
                    MatchStatus> VALUE_MAP =
                    new com.google.protobuf.Internal.EnumLiteMap<MatchStatus>() {
                        @Override
                        public MatchStatus findValueByNumber(int number) {
                            return MatchStatus.forNumber(number);
                        }
                    };

            private final int value;

            private MatchStatus(int value) {
                this.value = value;
            }

        }

    }

    /**
     * Adds nothing to MessageLiteOrBuilder; MatchReply and its Builder implement it.
     */
    public interface MatchReplyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

    }

}
