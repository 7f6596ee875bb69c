/*
 * A single no-argument action that implementers run through execute().
 */
package com.ZalneRix.MinecraftDungeons;

public interface Callback {
    void execute();
}
