// Stand-in for Fabric Loader's ClientModInitializer (host stand-in, not part of the mod).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
