// Stand-in for Minecraft's net.minecraft.entity.passive.PassiveEntity (intermediary class_1296).
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    private int breedingAge;
    protected int field_5947;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    public abstract class_1296 method_5613(class_3218 world, class_1296 entity);

    public int method_5618() {
        return breedingAge;
    }

    /**
     * Only stores the age; Minecraft also updates the tracked baby flag when the age crosses 0.
     */
    public void method_5614(int age) {
        breedingAge = age;
    }

    public void setBaby(boolean baby) {
        method_5614(baby ? -24000 : 0);
    }

    @Override
    public boolean method_6109() {
        return method_5618() < 0;
    }

    /**
     * Keeps no forced age, which Minecraft adds overgrown growth to and restores once the age
     * reaches 0.
     */
    public void method_5620(int age, boolean overGrow) {
        method_5614(Math.min(0, method_5618() + age * 20));
        if (overGrow && field_5947 == 0) field_5947 = 40;
    }

    public static int method_41321(int breedingAge) {
        return (int) ((float) (breedingAge / 20) * 0.1F);
    }

    public int method_63606() {
        return field_5947;
    }

    // Babies age toward 0 and parents' breeding cooldown counts down.
    @Override
    public void method_6007() {
        super.method_6007();
        if (method_5805() && !method_37908().field_9236) {
            int age = method_5618();
            if (age < 0) method_5614(age + 1);
            else if (age > 0) method_5614(age - 1);
        }
    }

    @Override
    public void method_5647(class_11372 view) {
        super.method_5647(view);
        view.method_71465("Age", method_5618());
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        method_5614(view.method_71424("Age", 0));
    }
}
