package com.dorronia.borukvafish;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the stand-in server the way its main does (mixins applied by the java agent, then the mod's
 * main entrypoint), once per test JVM; every test class runs in its own JVM.
 */
public final class TestServer {
    private static MinecraftServer server;

    private TestServer() {
    }

    /** The config goes to a fresh folder unless a test chose one before the start. */
    public static synchronized MinecraftServer get() {
        if (server == null) {
            if (System.getProperty("fabric.configDir") == null) {
                System.setProperty("fabric.configDir", tempDir().resolve("config").toString());
            }
            server = MinecraftServer.start();
        }
        return server;
    }

    public static class_3218 world() {
        return get().getOverworld();
    }

    public static Path tempDir() {
        try {
            return Files.createTempDirectory("borukva-fish-test");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Fills the box between the two corners (inclusive) with the block's default state. */
    public static void fill(int x1, int y1, int z1, int x2, int y2, int z2, class_2248 block) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    world().setBlockState(new class_2338(x, y, z), block.method_9564());
                }
            }
        }
    }

    /** A pool of water 9x9 wide and the given depth, with its floor at y 60, in stone walls. */
    public static void pool(int depth) {
        pool(4, depth);
    }

    /** Water from -half to half in x and z and y 60 up to the depth, walled and floored in stone one block higher. */
    public static void pool(int half, int depth) {
        fill(-half - 1, 59, -half - 1, half + 1, 60 + depth, half + 1, class_2246.STONE);
        fill(-half, 60, -half, half, 59 + depth, half, class_2246.field_10382);
        fill(-half, 60 + depth, -half, half, 60 + depth, half, class_2246.AIR);
    }

    /** A survival server player at the position, holding the stack in the main hand. */
    public static class_3222 player(double x, double y, double z, class_1799 held) {
        class_3222 player = new class_3222(world());
        player.setPosition(x, y, z);
        player.setStackInHand(class_1268.field_5808, held);
        world().spawnEntity(player);
        return player;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            get().tick();
        }
    }
}
