/*
 * Stores a single item on a plaque block and mirrors it to the attached Plaque.Model. Every
 * inventory read and write maps to index 0 of items. Each change goes through method_5431, which
 * hands the model method_7972 of the stored stack once onListenerUpdate has located the model.
 */
package com.dorronia.borukvafish.entity.block;

import com.dorronia.borukvafish.BorukvaFish;
import com.dorronia.borukvafish.block.Plaque;
import com.dorronia.borukvafish.entity.ModEntities;

import eu.pb4.factorytools.api.block.BlockEntityExtraListener;
import eu.pb4.factorytools.api.block.entity.LockableBlockEntity;
import eu.pb4.polymer.virtualentity.api.attachment.BlockAwareAttachment;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

import org.jetbrains.annotations.Nullable;

public class PlaqueEntity extends LockableBlockEntity implements class_1278, BlockEntityExtraListener {
    private final class_2371<class_1799> items;
    private Plaque.Model model;

    public PlaqueEntity(class_2338 blockPos, class_2680 blockState) {
        super(ModEntities.PLAQUE, blockPos, blockState);
        this.items = class_2371.method_10213(1, class_1799.field_8037);
    }

    public static <T extends class_2586> void tick(class_1937 world, class_2338 pos, class_2680 state, T t) {
    }

    public int method_5439() {
        return 1;
    }

    public boolean method_5442() {
        return this.items.get(0).method_7960();
    }

    /**
     * Ignores slot and returns index 0. method_5434 and method_5441, by contrast, pass slot on to
     * class_1262 unchanged.
     */
    public class_1799 method_5438(int slot) {
        return this.items.get(0);
    }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 removed = class_1262.method_5430(this.items, slot, amount);
        // method_5431 runs only when removed is not method_7960, so a removal that takes nothing
        // does not refresh the model.
        if (!removed.method_7960()) {
            this.method_5431();
        }
        return removed;
    }

    public class_1799 method_5441(int slot) {
        class_1799 removed = class_1262.method_5428(this.items, slot);
        if (!removed.method_7960()) {
            this.method_5431();
        }
        return removed;
    }

    /**
     * Stores the stack at index 0 whatever slot is given. It then lowers its method_7947 to
     * method_5444() through method_7939, which acts on that same stored object.
     */
    public void method_5447(int slot, class_1799 stack) {
        this.items.set(0, stack);
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        this.method_5431();
    }

    public boolean method_5443(class_1657 player) {
        // Refuses when the block entity at field_11867 is no longer this one. Otherwise it
        // compares method_5649 to the block centre against 64.0; for a plaque at (0, 64, 0), the
        // centre is (0.5, 64.5, 0.5).
        if (this.field_11863.method_8321(this.field_11867) != this) {
            return false;
        } else {
            return player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
        }
    }

    public void method_5448() {
        this.items.clear();
        this.method_5431();
    }

    public int[] method_5494(class_2350 side) {
        // Returns a new array on each call.
        return new int[]{0};
    }

    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Insertion is allowed only into slot 0 while it is method_7960, and extraction only from
        // slot 0 while it is not.
        return slot == 0 && this.method_5438(0).method_7960();
    }

    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return slot == 0 && !(this.method_5438(0).method_7960());
    }

    public class_1799 getStack() {
        return method_5438(0);
    }

    public void method_5431() {
        super.method_5431();
        if (this.model != null) {
            this.model.setItem(this.method_5438(0).method_7972());
        }
    }

    public void onListenerUpdate(class_2818 chunk) {
        try {
            BlockAwareAttachment attachment = BlockAwareAttachment.get(chunk, this.method_11016());
            // A missing attachment or a holder of another type is logged as a warning, and model
            // keeps its previous value.
            if (attachment != null && attachment.holder() instanceof Plaque.Model) {
                this.model = (Plaque.Model) attachment.holder();
                this.model.setItem(this.method_5438(0).method_7972());
            } else {
                BorukvaFish.LOGGER.warn("Plaque.Model not found for PlaqueEntity at " + this.method_11016());
            }
        } catch (Throwable e) {
            BorukvaFish.LOGGER.error("Error updating Plaque.Model on listener update: ", e);
        }
    }

    @Override
    public void method_11007(class_11372 compound) {
        super.method_11007(compound);
        class_1262.method_5426(compound, this.items);
    }

    @Override
    public void method_11014(class_11368 compound) {
        super.method_11014(compound);
        // Reading saved items does not call the model. The display changes on the next method_5431
        // or onListenerUpdate.
        class_1262.method_5429(compound, this.items);
    }
}
