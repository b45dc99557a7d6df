// Stand-in for Minecraft's net.minecraft.entity.passive.FishEntity (intermediary class_1422).
package net.minecraft;

public abstract class class_1422 extends class_1480 implements class_5761 {
    private boolean fromBucket;

    protected class_1422(class_1299<? extends class_1422> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1374(this, 1.25));
        field_6201.method_6277(4, new class_1378(this, 1.0, 40));
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new class_1412(this, world);
    }

    protected abstract class_3414 getFlopSound();

    @Override
    public void method_6091(class_243 input) {
        if (method_6034() && method_5799()) {
            method_5724(0.01F, input);
            method_5784(class_1313.field_6308, method_18798());
            method_18799(method_18798().method_1021(0.9));
            if (method_5968() == null) method_18799(method_18798().method_1031(0.0, -0.005, 0.0));
        } else {
            super.method_6091(input);
        }
    }

    // On land it flops.
    @Override
    public void method_6007() {
        if (!method_5799() && method_24828() && field_5992) {
            method_18799(method_18798().method_1031((field_5974.method_43057() * 2.0F - 1.0F) * 0.05F, 0.4, (field_5974.method_43057() * 2.0F - 1.0F) * 0.05F));
            method_24830(false);
            field_6007 = true;
            method_5783(getFlopSound(), method_6107(), method_6017());
        }
        super.method_6007();
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_5761.method_35169(player, hand, this).orElseGet(() -> super.method_5992(player, hand));
    }

    @Override
    public boolean method_6453() {
        return fromBucket;
    }

    @Override
    public void method_6454(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }

    @Override
    public void method_6455(class_1799 stack) {
        class_5761.method_35167(this, stack);
    }

    @Override
    public void method_35170(class_2487 nbt) {
        class_5761.method_35168(this, nbt);
    }

    @Override
    public class_3414 method_35171() {
        return class_3417.ITEM_BUCKET_FILL_FISH;
    }

    @Override
    public boolean method_17326() {
        return super.method_17326() || fromBucket;
    }

    @Override
    public void method_5647(class_11372 view) {
        super.method_5647(view);
        view.method_71472("FromBucket", fromBucket);
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        fromBucket = view.method_71433("FromBucket", false);
    }
}
