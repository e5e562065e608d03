/*
 * Single-method callback through which an operation reports a boolean success-or-failure outcome.
 */
package com.zenvirex.tyrantsarena;

public interface PluginCallback {
    void callback(boolean success);
}
