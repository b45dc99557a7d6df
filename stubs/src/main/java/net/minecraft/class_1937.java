// Stand-in for Minecraft's net.minecraft.world.World (intermediary class_1937).
package net.minecraft;

import eu.pb4.polymer.virtualentity.api.attachment.BlockBoundAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    public final class_5819 field_9229;
    protected final Map<class_2338, class_2680> blockStates = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final Map<class_2338, Runnable> blockEntityTickers = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    protected long time;
    protected long timeOfDay;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<EntityStatus> entityStatuses = new ArrayList<>();

    public record ScheduledTick(class_2338 pos, class_2248 block, long time) {
    }

    public record Sound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public record EntityStatus(class_1297 entity, byte status) {
    }

    protected class_1937(boolean isClient, class_5819 random) {
        this.field_9236 = isClient;
        this.field_9229 = random;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Positions never set read as plain air, with no void air beyond the build range as
        // Minecraft gives.
        return blockStates.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    // Sets the state; on a block change the old block's onStateReplaced runs (its block entity still
    // present), the old block entity goes and the new block's one is created; then the six
    // neighbours get getStateForNeighborUpdate.
    public boolean setBlockState(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.isAir()) blockStates.remove(pos);
        else blockStates.put(pos, state);
        // Unlike Minecraft's World, the new block gets no onBlockAdded call and neighbours get no
        // neighborUpdate call; only the shape updates below reach them.
        if (old.getBlock() != state.getBlock()) {
            if (this instanceof class_3218 serverWorld) {
                old.getBlock().method_66388(old, serverWorld, pos, false);
            }
            blockEntities.remove(pos);
            blockEntityTickers.remove(pos);
            if (state.getBlock() instanceof class_2343 provider) {
                addBlockEntity(provider, pos, state);
            }
        }
        if (this instanceof class_3218 server) BlockBoundAttachment.onStateChange(server, pos, old, state);
        updateNeighbors(pos, state);
        return true;
    }

    private <T extends class_2586> void addBlockEntity(class_2343 provider, class_2338 pos, class_2680 state) {
        @SuppressWarnings("unchecked")
        T blockEntity = (T) provider.method_10123(pos, state);
        if (blockEntity == null) return;
        if (!blockEntity.getType().supports(state)) throw new IllegalStateException("Invalid block entity " + blockEntity + " for " + state);
        blockEntity.setWorld(this);
        blockEntities.put(pos, blockEntity);
        @SuppressWarnings("unchecked")
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.getType());
        if (ticker != null) {
            blockEntityTickers.put(pos, () -> ticker.tick(this, pos, method_8320(pos), blockEntity));
        }
    }

    private void updateNeighbors(class_2338 pos, class_2680 state) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            class_2680 updated = neighbor.getBlock().method_9559(neighbor, this, this, neighborPos, direction.method_10153(), pos, state, field_9229);
            if (updated != neighbor) setBlockState(neighborPos, updated);
        }
    }

    // Drops the block's item when asked and the loaded data holds its loot table blocks/<id> (the
    // tables the datagen writes give that item), then sets air (onStateReplaced scatters what it holds).
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.isAir()) return false;
        if (drop) {
            class_1792 item = state.getBlock().method_8389();
            class_2960 id = class_7923.field_41175.method_10221(state.getBlock());
            String table = "data/" + id.method_12836() + "/loot_table/blocks/" + id.getPath() + ".json";
            if (item != class_1802.field_8162 && class_1937.class.getClassLoader().getResource(table) != null) {
                class_1264.method_5449(this, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item));
            }
        }
        // Unlike Minecraft's breakBlock, no break particles, sound or game event are sent.
        return setBlockState(pos, class_2246.AIR.method_9564());
    }

    @Override
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    public class_2818 getWorldChunk(class_2338 pos) {
        int x = pos.method_10263() >> 4;
        int z = pos.method_10260() >> 4;
        return chunks.computeIfAbsent(((long) x << 32) | (z & 0xFFFFFFFFL), k -> new class_2818(this));
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public int method_31607() {
        // Fixed at -64; Minecraft reads the bottom from the dimension type.
        return -64;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public boolean method_23886() {
        // Night is time of day 13000 to 22999 mod 24000, so 37000 gives 13000, which is night;
        // Minecraft derives it from sky darkness, rain and thunder.
        long t = Math.floorMod(timeOfDay, 24000L);
        return t >= 13000 && t < 23000;
    }

    public class_1266 getLocalDifficulty(class_2338 pos) {
        return new class_1266();
    }

    public boolean spawnEntity(class_1297 entity) {
        // Always accepts, with no duplicate-UUID refusal as in Minecraft's server world.
        entities.add(entity);
        return true;
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public List<class_3222> getPlayers() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && !entity.isRemoved()) players.add(player);
        }
        return players;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    @Override
    public boolean method_8606(class_1297 except) {
        for (class_1297 entity : entities) {
            if (entity != except && entity instanceof class_1309 && !entity.isRemoved() && entity.method_5829().intersects(except.method_5829())) {
                return false;
            }
        }
        return true;
    }

    public void method_8421(class_1297 entity, byte status) {
        entityStatuses.add(new EntityStatus(entity, status));
    }

    // Records the sound and sends it to every player but the one who made it.
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(except, x, y, z, sound, category, volume, pitch));
        // Every player gets the sound at any distance; Minecraft sends it only within range, which
        // is 16 blocks, or 16 times the volume when the volume is above 1.
        for (class_3222 player : getPlayers()) {
            if (player != except) {
                player.field_13987.method_14364(new class_2767(class_7923.field_41172.method_47983(sound), category, x, y, z, volume, pitch, field_9229.method_43055()));
            }
        }
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }
}
