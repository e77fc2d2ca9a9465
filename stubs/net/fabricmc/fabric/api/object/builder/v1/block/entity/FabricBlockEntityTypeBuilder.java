// Stand-in for Fabric API's FabricBlockEntityTypeBuilder (host stand-in, not part of the mod).
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Unlike Fabric API's builder, which also takes blocks through addBlock and addBlocks, this stub
 * takes its blocks only in create.
 */
public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
    private final Factory<T> factory;
    private final class_2248[] blocks;

    public interface Factory<T> {
        T create(class_2338 pos, class_2680 state);
    }

    private FabricBlockEntityTypeBuilder(Factory<T> factory, class_2248[] blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<T> factory, class_2248... blocks) {
        return new FabricBlockEntityTypeBuilder<>(factory, blocks);
    }

    public class_2591<T> build() {
        return new class_2591<>(factory::create, Set.of(blocks));
    }
}
