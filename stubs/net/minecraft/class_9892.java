// Stand-in for Minecraft's ExplosionImpl: exposure is 1 when no solid block lies on the line to the entity, else 0 (host stand-in, not part of the mod).
package net.minecraft;

public final class class_9892 {
    public static float method_61731(class_243 center, class_1297 entity) {
        var to = entity.method_19538();
        int steps = (int) Math.ceil(to.method_1020(center).length() * 10);
        for (int i = 0; i <= steps; i++) {
            var p = center.add(to.method_1020(center).method_1021(steps == 0 ? 0 : (double) i / steps));
            var pos = new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
            var local = p.method_1020(new class_243(pos));
            if (entity.world.method_8320(pos).getCollisionShape(entity.world, pos).contains(local)) return 0;
        }
        return 1;
    }
}
