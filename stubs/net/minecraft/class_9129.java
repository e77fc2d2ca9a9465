// Stand-in for Minecraft's RegistryByteBuf (a plain byte buffer) (host stand-in, not part of the mod).
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public int readInt() {
        return buffer.getInt();
    }

    public void writeBoolean(boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return buffer.get() != 0;
    }

    /** Switches from writing to reading. */
    public class_9129 flip() {
        buffer.flip();
        return this;
    }
}
