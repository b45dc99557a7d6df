/*
 * Block for the cutting board, whose FACING is taken from the placement context and stored in its
 * state. A FishingCuttingBoardBlockEntity holds the item, and the block also exposes that entity
 * as an inventory. The use handler picks an action from three things: whether the board is empty,
 * whether the player is sneaking, and whether the active hand holds the fishing knife. It can open
 * Polydex recipes, place an item, cut with the knife or drop the item. Clients see a Polymer
 * virtual model with one element for the board and one for the item. Model.updateItem swaps the
 * item shown and picks a 3D model and weight-based scale for seven raw fish.
 */
package com.dorronia.borukvafish.block;

import com.mojang.serialization.MapCodec;
import com.dorronia.borukvafish.BorukvaFish;
import com.dorronia.borukvafish.entity.block.FishingCuttingBoardBlockEntity;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.polydex.PolydexCompat;
import com.dorronia.borukvafish.recipe.ModRecipeTypes;
import com.dorronia.borukvafish.utils.TransparentFlatTripWire;

import eu.pb4.factorytools.api.block.FactoryBlock;
import eu.pb4.factorytools.api.virtualentity.BlockModel;
import eu.pb4.factorytools.api.virtualentity.ItemDisplayElementUtil;
import eu.pb4.polydex.api.v1.recipe.PolydexCategory;
import eu.pb4.polydex.api.v1.recipe.PolydexPageUtils;
import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3954;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import xyz.nucleoid.packettweaker.PacketContext;

/**
 * Разделочная доска: на неё кладётся один предмет, который разделывается рыбацким ножом.
 */
public class FishingCuttingBoard extends class_2237 implements TransparentFlatTripWire, FactoryBlock, class_2343, class_3954 {
	/**
	 * The only block state property, registered in method_9515. Model reads it to turn both
	 * display elements.
	 */
	public static class_2754<class_2350> FACING = class_2741.field_12481;
	public static final MapCodec<FishingCuttingBoard> CODEC = class_2248.method_54094(FishingCuttingBoard::new);
	/**
	 * The holder most recently returned by createElementHolder; tickElementHolder ticks this
	 * instance.
	 */
	private Model model;

	public FishingCuttingBoard(class_4970.class_2251 settings) {
		super(settings.method_22488());
	}

	@Nullable
	public class_2680 method_9605(class_1750 ctx) {
		// Placement only sets FACING on the default state, from the direction the context reports.
		return method_9564().method_11657(FACING, ctx.method_8042());
	}

	@Override
	public class_2680 getPolymerBreakEventBlockState(class_2680 state, PacketContext context) {
		// Break effects sent to the client always use one fixed vanilla block's default state,
		// whatever this block's state is.
		return class_2246.field_10137.method_9564();
	}

	@Override
	protected MapCodec<? extends class_2237> method_53969() {
		return CODEC;
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new FishingCuttingBoardBlockEntity(pos, state);
	}

	@Override
	public class_1278 method_17680(class_2680 state, class_1936 world, class_2338 pos) {
		// Returns the block entity at pos as a class_1278 when it implements that type, otherwise
		// null.
		class_2586 inv = world.method_8321(pos);
		return inv instanceof class_1278 ? (class_1278) inv : null;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// Stays field_5811 when no branch below applies, e.g. a loaded board with a non-sneaking
		// player and no knife.
		class_1269 result = class_1269.field_5811;
		class_2586 blockEntity = world.method_8321(pos);

		if (blockEntity instanceof FishingCuttingBoardBlockEntity cuttingBoardBlockEntity) {
			class_1799 itemHeld = player.method_5998(player.method_6058());

			// Если доска пуста и игрок приседает, открываем рецепты в полидексе.
			if (cuttingBoardBlockEntity.method_5442() && player.method_5715() && PolydexCompat.IS_PRESENT ) {
				PolydexPageUtils.openCategoryUi((class_3222) player, PolydexCategory.of(ModRecipeTypes.FISHING_CUTTING_BOARD), null);
				return class_1269.field_5811;
			}

			// Если доска пуста — попробовать положить предмет из руки.
			if (cuttingBoardBlockEntity.method_5442()) {
				// The knife test comes before the sneak test, so sneaking with the knife still
				// cuts rather than removing the item.
				result = tryAddItemFromPlayerHand(world, cuttingBoardBlockEntity, player);
			} else if (itemHeld.method_31574(ModItems.FISHING_KNIFE)) {
				// Если на доске есть предмет и в руке рыбацкий нож.
				result = tryProcessCuttingUsingToolInHand(world, cuttingBoardBlockEntity, player);
			} else if (player.method_5715()) {
				// Если на доске есть предмет и игрок приседает — забрать предмет.
				pullOutItemWithPlayer(world, cuttingBoardBlockEntity, player);
				result = class_1269.field_5812;
			}
			return result;
		}
		return result;
	}

	private class_1269 tryAddItemFromPlayerHand(class_1937 world, FishingCuttingBoardBlockEntity cuttingBoardBlockEntity, class_1657 player) {
		class_1799 itemHeld = player.method_6047();

		// Refuses empty stacks, the knife and the board's own item, so none of them can be placed
		// on the board.
		if (!itemHeld.method_7960() && !itemHeld.method_31574(ModItems.FISHING_KNIFE) && !itemHeld.method_31574(ModBlocks.FISHING_CUTTING_BOARD_ITEM)) {
			// When the abilities flag field_7477 is set, addItem gets the result of method_7972 on
			// the held stack rather than the stack itself. The sound and field_5812 follow only
			// when addItem reports success.
			if (cuttingBoardBlockEntity.addItem(player.method_31549().field_7477 ? itemHeld.method_7972() : itemHeld)) {
				world.method_8396(null, cuttingBoardBlockEntity.method_11016(),
						class_3417.field_14718, class_3419.field_15245, 1.0F, 0.8F);
				return class_1269.field_5812;
			}
		}
		return class_1269.field_5811;
	}

	private class_1269 tryProcessCuttingUsingToolInHand(class_1937 world, FishingCuttingBoardBlockEntity cuttingBoardBlockEntity, class_1657 player) {
		class_1799 itemHeld = player.method_5998(player.method_6058());

		if (cuttingBoardBlockEntity.processItemUsingTool(world, itemHeld, player)) {
			return class_1269.field_5812;
		}
		// A failed cut returns field_21466, which differs from the field_5811 the other failure
		// paths return.
		return class_1269.field_21466;
	}

	private void pullOutItemWithPlayer(class_1937 world, FishingCuttingBoardBlockEntity cuttingBoardBlockEntity, class_1657 player) {
		class_2338 pos = cuttingBoardBlockEntity.method_11016();
		// The stack is dropped at the player's coordinates before removeItem clears it from the
		// board. method_5431 then runs on the block entity after the change.
		class_1264.method_5449(world, player.method_23317(), player.method_23318(), player.method_23321(), cuttingBoardBlockEntity.getItemStack());
		cuttingBoardBlockEntity.removeItem();
		cuttingBoardBlockEntity.method_5431();
		world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
				class_3417.field_14808, class_3419.field_15245, .25f, .5f);
	}

	@Override
	protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
		// The contents are handed to class_1264.method_66221 before the super call runs.
		class_1264.method_66221(state, world, pos);
		super.method_66388(state, world, pos, moved);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

    @Nullable
    @Override
    public ElementHolder createElementHolder(class_3218 world, class_2338 pos, class_2680 initialBlockState) {
        // Each call builds a fresh Model from the initial state and keeps it in the field as well
        // as returning it.
        this.model = new Model(initialBlockState);
        return this.model;
    }

	@Override
	public boolean tickElementHolder(class_3218 world, class_2338 pos, class_2680 initialBlockState) {
		// Returning true after ticking tells FactoryTools the holder should keep ticking.
		this.model.tick();
		return true;
	}


	public static class Model extends BlockModel {
		/**
		 * Built once when Model initializes, from the mod's block/fishing_cutting_board model id.
		 * Every board instance shares it.
		 */
		public static final class_1799 MODEL = ItemDisplayElementUtil.getModel(class_2960.method_60655(BorukvaFish.MOD_ID, "block/fishing_cutting_board"));
		public ItemDisplayElement item;
		public ItemDisplayElement main;

		public Model(class_2680 state) {
			init(state);
		}

		public void init(class_2680 state) {
			this.main = ItemDisplayElementUtil.createSimple(MODEL);

			class_2350 direction = state.method_11654(FACING);

			this.main.setPitch(180f);
			// Adding 180 to the facing's method_10144 value turns both elements the same way, so
			// the board and the item stay aligned for every FACING.
			this.main.setYaw(direction.method_10144() + 180f);
			this.main.setScale(new Vector3f(1f));
			this.main.setTranslation(new Vector3f(0F, 0F, -.5f));
			this.addElement(this.main);

			// Модель одного предмета на разделочной доске
			this.item = ItemDisplayElementUtil.createSimple();

			this.item.setDisplaySize(1f, 1f);
			this.item.setTranslation(new Vector3f(0F, 0F, -.45f));
			this.item.setPitch(90f);
			this.item.setYaw(direction.method_10144() + 180f);

			this.addElement(this.item);
		}

		public void updateItem(class_1799 stack) {
			// The yaw is saved first and written back after the pitch change, so the facing set in
			// init survives every update.
			float currentYaw = this.item.getYaw();
			class_2960 modelId = getCustomModelForItem(stack);

			if (modelId != null) {
				// Обновляем модель для кастомного предмета
				this.item.setItem(ItemDisplayElementUtil.getModel(modelId));

				// Изменяем масштаб на основе значения Weight
				float weight = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463().method_10583("Weight").orElse(0.0F);
				float minScale = 0.3f;
				float maxScale = 0.7f;
				float maxPossibleWeight = 14.0f;
				float normalizedWeight = Math.min(weight / maxPossibleWeight, 1.0f);
				float desiredScale = minScale + (maxScale - minScale) * normalizedWeight;

				this.item.setScale(new Vector3f(desiredScale));
                this.item.setTranslation(new Vector3f(0F, 0F, -.45f));

				this.item.setPitch(270f);
				this.item.setYaw(currentYaw);
			} else {
				// Items without a 3D model are shown as the stack from method_7972 at full scale,
				// with the same translation and pitch as fish.
				this.item.setItem(stack.method_7972());
				// Сбрасываем масштаб для обычных предметов
				this.item.setScale(new Vector3f(1f));
                this.item.setTranslation(new Vector3f(0F, 0F, -.45f));
				this.item.setPitch(270f);
				this.item.setYaw(currentYaw);
			}

			// Ticked here so the changed item, scale and rotation are pushed right away instead of
			// waiting for the next holder tick.
			this.item.tick();
		}

		@Nullable
		private class_2960 getCustomModelForItem(class_1799 stack) {
			// Only these seven raw fish map to 3D model ids; the order of checks does not matter
			// because each item matches at most one branch.
			if (stack.method_31574(ModItems.RAW_CATFISH)) {
				return class_2960.method_60655(BorukvaFish.MOD_ID, "item/raw_catfish_3d_model"); // Кастомная модель сома
			} else if (stack.method_31574(ModItems.RAW_BIGHEAD)) {
				return class_2960.method_60655(BorukvaFish.MOD_ID, "item/raw_bighead_3d_model");
			} else if (stack.method_31574(ModItems.RAW_ASP)) {
				return class_2960.method_60655(BorukvaFish.MOD_ID, "item/raw_asp_3d_model");
			} else if (stack.method_31574(ModItems.RAW_PERCH)) {
				return class_2960.method_60655(BorukvaFish.MOD_ID, "item/raw_perch_3d_model");
			} else if (stack.method_31574(ModItems.RAW_PIKE)) {
				return class_2960.method_60655(BorukvaFish.MOD_ID, "item/raw_pike_3d_model");
			} else if (stack.method_31574(ModItems.RAW_CARP)) {
				return class_2960.method_60655(BorukvaFish.MOD_ID, "item/raw_carp_3d_model");
			} else if (stack.method_31574(ModItems.RAW_CRUCIAN)) {
				return class_2960.method_60655(BorukvaFish.MOD_ID, "item/raw_crucian_3d_model");
			}
			return null; // вернем null для всего остального
		}

	}
}
