/*
 * Fills name, type, flags and size from 4-byte words at offsets 0, 4, 8 and 20 inside one table
 * entry, in the header's byte order.
 */
package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSection32 extends ElfSection
{
public ElfSection32(ElfReader reader, ElfHeader header, long sectionOffset) throws IOException
    {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry number sectionOffset of the table at programHeaderOffset
        long entryOffset = header.programHeaderOffset + sectionOffset * header.programHeaderEntrySize;
        // Example: table at 52, entry size 32 and index 2 give an entry at 116, so size is read at
        // 136.
        name = reader.readWord(buffer, entryOffset);
        type = reader.readWord(buffer, 4 + entryOffset);
        flags = reader.readWord(buffer, 8 + entryOffset);
        size = reader.readWord(buffer, entryOffset + 20);
    }
}
