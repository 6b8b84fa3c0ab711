/*
 * Reads one two-word dynamic entry, a tag and a value, from a table that starts at sectionOffset,
 * in the header's byte order.
 */
package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfPairEntry extends ElfEntry
{
public ElfPairEntry(ElfReader reader, ElfHeader header, long sectionOffset, int entryNb) throws IOException
    {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        /*
        typedef struct {
            Elf32_Sword d_tag;
            union {
                Elf32_Word d_val;
                Elf32_Addr d_ptr;
            } d_un;
        } Elf32_Dyn;
         */
        long entryOffset = sectionOffset + entryNb * 2 * 4;
        // Each entry is two 4-byte words, 8 bytes in all: entry 3 of a table at 0x100 starts at
        // 0x118, and its value is at 0x11C.
        tag = reader.readWord(buffer, entryOffset);
        value = reader.readWord(buffer, entryOffset + 4);
    }
}
