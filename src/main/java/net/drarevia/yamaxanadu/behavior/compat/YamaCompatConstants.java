/*
 * Resolves optional hooks into other mods once, by reflection, when the class loads: a handle to
 * CauldronBlockEntity.getContents, a handle to CauldronContents.createItemStack(Item,
 * CauldronContents), and the MarbleEntity class. Each failed lookup leaves its field null without
 * any error. The two wrapper methods invoke the handles and turn any Throwable, including a call
 * through a null handle or a bad cast, into a logged error and a null result.
 */
package net.drarevia.yamaxanadu.behavior.compat;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

import net.drarevia.yamaxanadu.Yamaxanadu;
import net.drarevia.yamaxanadu.mixin.BrewingCauldronBlockEntityInvoker;
import net.drarevia.yamaxanadu.mixin.BrewingCauldronContentsInvoker;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class YamaCompatConstants {
    public static final MethodHandle CAULDRON_BLOCK_ENTITY_GET_CONTENTS;
    public static final MethodHandle CAULDRON_CONTENTS_CREATE_ITEM_STACK;
    /**
     * Null when the marble mod's class is absent; unlike the handles, it is not final.
     */
    public static Class<?> MARBLE_ENTITY;

    static {
        MethodHandle contents = null;
        try {
            var cauldronBlockEntity = Class.forName("cc.cassian.cauldrons.blocks.entity.CauldronBlockEntity");
            // getMethod finds only public methods, so a non-public getContents leaves the handle
            // null.
            var method = cauldronBlockEntity.getMethod("getContents");
            contents = MethodHandles.lookup().unreflect(method);
        } catch (ReflectiveOperationException ignored) {
        }
        CAULDRON_BLOCK_ENTITY_GET_CONTENTS = contents;
        MethodHandle makeStack = null;
        try {
            var cauldronContents = Class.forName("cc.cassian.cauldrons.core.CauldronContents");
            var method = cauldronContents.getMethod("createItemStack", class_1792.class, cauldronContents);
            makeStack = MethodHandles.lookup().unreflect(method);
        } catch (ReflectiveOperationException ignored) {
        }
        CAULDRON_CONTENTS_CREATE_ITEM_STACK = makeStack;
        Class<?> marble = null;
        try {
            marble = Class.forName("one.devos.nautical.losing_my_marbles.content.marble.MarbleEntity");
        } catch (ReflectiveOperationException ignored) {
        }
        MARBLE_ENTITY = marble;
    }

    public static BrewingCauldronContentsInvoker getPotionInvoker(BrewingCauldronBlockEntityInvoker access) {
        try {
            // The block entity is passed as the receiver; a failed cast of the result is caught
            // too and yields null.
            return (BrewingCauldronContentsInvoker) CAULDRON_BLOCK_ENTITY_GET_CONTENTS.invoke(access);
        } catch (Throwable t) {
            Yamaxanadu.LOGGER.error(t.toString());
            return null;
        }
    }

    public static class_1799 create(class_1792 item, BrewingCauldronContentsInvoker access) {
        try {
            // The item and the contents are passed in that order, matching the parameter types
            // looked up in the static block.
            return (class_1799) CAULDRON_CONTENTS_CREATE_ITEM_STACK.invoke(item, access);
        } catch (Throwable t) {
            Yamaxanadu.LOGGER.error(t.toString());
            return null;
        }

    }
}
