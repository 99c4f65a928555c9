// Stand-in for the host type EmiPlugin (dev.emi.emi.api.EmiPlugin); not the real host.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
