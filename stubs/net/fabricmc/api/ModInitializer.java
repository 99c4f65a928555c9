// Stand-in for the host type ModInitializer (net.fabricmc.api.ModInitializer); not the real host.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
