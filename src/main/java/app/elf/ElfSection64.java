/*
 * Fills name from a 4-byte word, then type, flags and size from 8-byte values at offsets 8, 16 and
 * 40 inside one table entry.
 */
package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSection64 extends ElfSection
{
public ElfSection64(ElfReader reader, ElfHeader header, long sectionOffset) throws IOException
    {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry number sectionOffset of the table at programHeaderOffset
        long entryOffset = header.programHeaderOffset + sectionOffset * header.programHeaderEntrySize;
        // Example: table at 64, entry size 56 and index 1 give an entry at 120, so size is read at
        // 160.
        name = reader.readWord(buffer, entryOffset);
        type = reader.readLong(buffer, 8 + entryOffset);
        flags = reader.readLong(buffer, 16 + entryOffset);
        size = reader.readLong(buffer, entryOffset + 40);
    }
}
