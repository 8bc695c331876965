// Stand-in for Minecraft 1.21.1 (not the real game): the buffer a payload is written to and read
// from on its way over the network.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class RegistryFriendlyByteBuf extends ByteArrayOutputStream {
}
