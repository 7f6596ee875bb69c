/*
 * A File subclass with a length slot that stays -1 until something stores a value.
 */
package com.ZalneRix.MinecraftDungeons;

import java.io.File;

final class CachedLengthFile extends File {
  public long cachedLength = -1L;
  
  public CachedLengthFile(File parent, String child) {
    super(parent, child);
  }
}
