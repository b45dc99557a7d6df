// Stand-in for Minecraft's net.minecraft.server.world.ServerWorld (intermediary class_3218).
package net.minecraft;

import eu.pb4.polymer.virtualentity.api.attachment.BlockBoundAttachment;
import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    public final List<Particle> particles = new ArrayList<>();

    public record Particle(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    public class_3218(MinecraftServer server, class_5819 random) {
        super(false, random);
        this.server = server;
    }

    public class_1863 method_64577() {
        return server.getRecipeManager();
    }

    public int method_65096(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(effect, x, y, z, count, dx, dy, dz, speed));
        // Counts every player and sends nothing, unlike Minecraft, which sends the particle packet
        // only to players in range and counts just those.
        return getPlayers().size();
    }

    public <T extends class_1309> List<T> method_64392(Class<T> type, class_4051 predicate, class_1309 tester, class_238 box) {
        return method_8390(type, box, target -> predicate.test(this, tester, target));
    }

    // One server tick: time, due scheduled block ticks, block entity tickers, then entities.
    public void tick() {
        time++;
        timeOfDay++;
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduledTicks) {
            if (t.time() <= time) due.add(t);
        }
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_27852(t.block())) t.block().method_9588(state, this, t.pos(), field_9229);
        }
        for (Runnable ticker : List.copyOf(blockEntityTickers.values())) {
            ticker.run();
        }
        BlockBoundAttachment.tickAll(this);
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.isRemoved()) continue;
            entity.method_5773();
            EntityAttachment.tickAll(entity);
        }
        entities.removeIf(class_1297::isRemoved);
    }

    // A right click on a block: onUseWithItem, then (main hand) onUse, then the item's useOnBlock.
    // A sneaking player holding anything skips the block.
    public class_1269 useBlock(class_1657 player, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = method_8320(pos);
        class_1799 stack = player.method_5998(hand);
        boolean holding = !player.method_5998(class_1268.field_5808).method_7960() || !player.method_5998(class_1268.field_5810).method_7960();
        if (!(player.method_5715() && holding)) {
            class_1269 result = state.getBlock().method_55765(stack, state, this, pos, player, hand, hit);
            if (result.method_23665()) return result;
            // Calls onUse whenever the first result is not accepted, unlike Minecraft, which calls
            // it only after a pass-to-default-block-action result.
            if (hand == class_1268.field_5808) {
                result = state.getBlock().method_55766(state, this, pos, player, hit);
                if (result.method_23665()) return result;
            }
        }
        if (stack.method_7960()) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }

    // A player breaking a block: onBreak, then removal with drops unless in creative mode.
    public boolean tryBreakBlock(class_1657 player, class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.isAir()) return false;
        state.getBlock().method_9576(this, pos, state, player);
        return method_22352(pos, !player.method_31549().field_7477);
    }
}
