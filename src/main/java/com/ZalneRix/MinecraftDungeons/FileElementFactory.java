/*
 * Builds objects through a public (File, File, DexFile) constructor of a class given at run time,
 * looked up once by reflection.
 */
package com.ZalneRix.MinecraftDungeons;

import dalvik.system.DexFile;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

final class FileElementFactory implements ElementFactory {
    private final Constructor constructor;

    FileElementFactory (Class aClass) throws NoSuchMethodException {
        constructor = aClass.getConstructor(File.class, File.class, DexFile.class);
        constructor.setAccessible(true);
    }

    @Override
    public final Object create (File file, DexFile dexFile) throws IllegalAccessException, InstantiationException,
            InvocationTargetException {
        // The same file fills both File arguments; an exception thrown by the constructor arrives
        // wrapped in InvocationTargetException.
        return constructor.newInstance(file, file, dexFile);
    }

}
