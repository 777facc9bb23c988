// Stand-in for the Clash core (com.github.kr328.clash, not served): only the members the app's code calls, under their real names.
package com.github.kr328.clash.core.model;

import java.util.Collections;
import java.util.Date;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * One line of the core's log: {"level":"info","message":"...","time":<epoch ms>}. Decoded with
 * Companion.serializer(), from JSON or from a Parcel decoder.
 */
public final class LogMessage {

    public enum Level {
        Debug("debug"), Info("info"), Warning("warning"), Error("error"), Silent("silent"), Unknown("unknown");

        public final String serialName;

        Level(String serialName) {
            this.serialName = serialName;
        }
    }

    public static final Companion Companion = new Companion();

    public final Level level;
    public final String message;
    public final Date time;

    public LogMessage(Level level, String message, Date time) {
        this.level = level;
        this.message = message;
        this.time = time;
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<LogMessage> serializer() {
            return MessageSerializer.INSTANCE;
        }
    }

    /** The level as an enum of its serial names ("debug", "info", ...). */
    static final class LevelSerializer implements KSerializer<Level> {
        static final LevelSerializer INSTANCE = new LevelSerializer();

        private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.buildSerialDescriptor(
                "com.github.kr328.clash.core.model.LogMessage.Level", SerialKind.ENUM.INSTANCE, new SerialDescriptor[0],
                builder -> {
                    for (Level level : Level.values()) {
                        builder.element(level.serialName, SerialDescriptorsKt.buildSerialDescriptor(level.serialName,
                                StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE),
                                Collections.emptyList(), false);
                    }
                    return Unit.INSTANCE;
                });

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public Level deserialize(Decoder decoder) {
            int index = decoder.decodeEnum(DESCRIPTOR);
            Level[] levels = Level.values();
            if (index < 0 || index >= levels.length) {
                throw new SerializationException(index + " is not a valid LogMessage.Level index");
            }
            return levels[index];
        }

        @Override
        public void serialize(Encoder encoder, Level value) {
            encoder.encodeEnum(DESCRIPTOR, value.ordinal());
        }
    }

    static final class MessageSerializer implements KSerializer<LogMessage> {
        static final MessageSerializer INSTANCE = new MessageSerializer();

        private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor(
                "com.github.kr328.clash.core.model.LogMessage", new SerialDescriptor[0], builder -> {
                    builder.element("level", LevelSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                    builder.element("message", SerialDescriptorsKt.PrimitiveSerialDescriptor("message", PrimitiveKind.STRING.INSTANCE),
                            Collections.emptyList(), false);
                    // The time travels as epoch milliseconds.
                    builder.element("time", SerialDescriptorsKt.PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG.INSTANCE),
                            Collections.emptyList(), false);
                    return Unit.INSTANCE;
                });

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public LogMessage deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(DESCRIPTOR);
            Level level = null;
            String message = null;
            Date time = null;
            if (input.decodeSequentially()) {
                level = input.decodeSerializableElement(DESCRIPTOR, 0, LevelSerializer.INSTANCE, null);
                message = input.decodeStringElement(DESCRIPTOR, 1);
                time = new Date(input.decodeLongElement(DESCRIPTOR, 2));
            } else {
                while (true) {
                    int index = input.decodeElementIndex(DESCRIPTOR);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    } else if (index == 0) {
                        level = input.decodeSerializableElement(DESCRIPTOR, 0, LevelSerializer.INSTANCE, level);
                    } else if (index == 1) {
                        message = input.decodeStringElement(DESCRIPTOR, 1);
                    } else if (index == 2) {
                        time = new Date(input.decodeLongElement(DESCRIPTOR, 2));
                    } else {
                        // An unknown element index throws a plain SerializationException here,
                        // whereas kotlinx.serialization's serializer for the real class throws its
                        // UnknownFieldException subclass.
                        throw new SerializationException("Unexpected index " + index);
                    }
                }
            }
            input.endStructure(DESCRIPTOR);
            if (level == null || message == null || time == null) {
                // All three fields are named even when only one is missing, unlike
                // kotlinx.serialization's serializer for the real class, which throws
                // MissingFieldException and lists only the missing fields.
                throw new SerializationException("Fields level, message and time are required for type with serial name '"
                        + DESCRIPTOR.getSerialName() + "'");
            }
            return new LogMessage(level, message, time);
        }

        @Override
        public void serialize(Encoder encoder, LogMessage value) {
            CompositeEncoder output = encoder.beginStructure(DESCRIPTOR);
            output.encodeSerializableElement(DESCRIPTOR, 0, LevelSerializer.INSTANCE, value.level);
            output.encodeStringElement(DESCRIPTOR, 1, value.message);
            output.encodeLongElement(DESCRIPTOR, 2, value.time.getTime());
            output.endStructure(DESCRIPTOR);
        }
    }
}
