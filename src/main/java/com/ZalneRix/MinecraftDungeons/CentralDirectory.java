/*
 * Holds the byte offset and byte size of a zip central directory, as filled in by ZipCrc.
 */
package com.ZalneRix.MinecraftDungeons;

final class CentralDirectory {
  long offset;
  
  long size;
}
