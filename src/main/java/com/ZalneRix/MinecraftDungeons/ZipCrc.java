/*
 * Computes a CRC-32 over a zip file's central directory only, not the whole file.
 * findCentralDirectory scans backward from the end for the End Of Central Directory record and
 * reads the directory's size and offset from it. crcOfCentralDirectory then reads that many bytes
 * from that offset in chunks of at most 16 KiB. I/O failures are rethrown unchecked.
 */
package com.ZalneRix.MinecraftDungeons;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipCrc {
    static long computeZipCrc(File file) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
            try {
                // The file stays open through both steps and is closed even when one of them
                // throws.
                return crcOfCentralDirectory(randomAccessFile, findCentralDirectory(randomAccessFile));
            } finally {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    private static long crcOfCentralDirectory(RandomAccessFile file, CentralDirectory directory) throws IOException {
        CRC32 crc = new CRC32();
        long remaining = directory.size;
        file.seek(directory.offset);
        // When the directory is under 16384 bytes, the first read asks only for that many bytes,
        // so nothing past the directory is read.
        int chunkSize = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];
        for (; ; ) {
            int read = file.read(buffer, 0, chunkSize);
            // End of file stops the loop, so a truncated directory yields the CRC of the bytes
            // actually present.
            if (read == -1) {
                break;
            }
            crc.update(buffer, 0, read);
            remaining -= read;
            if (remaining == 0L) {
                break;
            }
            chunkSize = (int) Math.min(16384L, remaining);
        }
        return crc.getValue();
    }

    private static CentralDirectory findCentralDirectory(RandomAccessFile file) throws IOException {
        // 22 bytes is the size of an End Of Central Directory record with no comment.
        long position = file.length() - 22L;
        long searchLimit = 0L;
        if (position < 0L) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        // The record's trailing comment is at most 65535 bytes, so the search goes back at most
        // 65536 positions, or to the start of a shorter file.
        long candidate = position - 65536L;
        if (candidate >= 0L) {
            searchLimit = candidate;
        }
        // Zip stores numbers little-endian while readInt reads big-endian, so the signature is
        // byte-swapped to compare against the raw read.
        int signature = Integer.reverseBytes(0x06054b50);
        for (; ; ) {
            file.seek(position);
            if (file.readInt() == signature) {
                break;
            }
            position -= 1L;
            if (position >= searchLimit) {
                continue;
            }
            throw new ZipException("End Of Central Directory signature not found");
        }
        // Skips four two-byte fields (disk number, directory start disk, entries on this disk and
        // total entries) to reach the size field.
        file.skipBytes(2);
        file.skipBytes(2);
        file.skipBytes(2);
        file.skipBytes(2);
        CentralDirectory centralDirectory = new CentralDirectory();
        // Byte-swapped from little-endian, then masked so that sizes and offsets of 2^31 or more
        // stay positive as unsigned 32-bit values.
        centralDirectory.size = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
        centralDirectory.offset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
        return centralDirectory;
    }

    // 以未检查的方式重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
