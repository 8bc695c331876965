// Minecraft stand-in, not the real game: bytes written, then read back in order; a string is
// written as its UTF-8 length (up to 255 bytes here) and bytes.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf extends ByteArrayOutputStream {
    private int readerIndex;

    public RegistryFriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        write(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String readUtf() {
        int length = buf[readerIndex++] & 0xFF;
        String value = new String(buf, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }
}
