/*
 * Builds objects through a public (File, ZipFile, DexFile) constructor of a class given at run
 * time, looked up once by reflection.
 */
package com.ZalneRix.MinecraftDungeons;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.zip.ZipFile;

final class ZipElementFactory implements ElementFactory {
    private final Constructor constructor;

    ZipElementFactory (Class aClass) throws NoSuchMethodException {
        constructor = aClass.getConstructor(File.class, ZipFile.class, DexFile.class);
        constructor.setAccessible(true);
    }

    @Override
    public final Object create (File file, DexFile dexFile) throws IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException {
        // A new ZipFile is opened on every call and handed to the created object; opening it
        // throws IOException if the file is missing or not a zip.
        return constructor.newInstance(file, new ZipFile(file), dexFile);
    }

}
