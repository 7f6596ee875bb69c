/*
 * Common contract for the reflective factories that build an object from a file and its DexFile;
 * create may throw reflection or I/O errors.
 */
package com.ZalneRix.MinecraftDungeons;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

interface ElementFactory {
    Object create (File file, DexFile dexFile) throws IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException;
}
