// Stand-in for the host type ClientModInitializer (net.fabricmc.api.ClientModInitializer); not the real host.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
