// Stand-in for packet-tweaker's xyz.nucleoid.packettweaker.PacketContext.
package xyz.nucleoid.packettweaker;

import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public record PacketContext(@Nullable class_3222 player) {
}
