/*
 * Reads the 32-bit ELF file header fields the parser needs and builds the 32-bit readers for
 * sections, table references and pair entries. Those readers share this header and the same
 * reader. Each field is read at its fixed offset in Elf32_Ehdr through one buffer whose byte order
 * comes from bigEndian.
 */
package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader32 extends ElfHeader
{
private final ElfReader reader;

    public ElfHeader32(boolean bigEndian, ElfReader reader) throws IOException
    {
        super();
        this.bigEndian = bigEndian;
        this.reader = reader;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // The order is set once on the four-byte buffer, and every read below passes that buffer,
        // so all fields share the file's endianness.
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        /*
        typedef struct {
            unsigned char	e_ident[EI_NIDENT];
            Elf32_Half		e_type;
            Elf32_Half		e_machine;
            Elf32_Word		e_version;
            Elf32_Addr		e_entry;
            Elf32_Off		e_phoff;
            Elf32_Off		e_shoff;
            Elf32_Word		e_flags;
            Elf32_Half		e_ehsize;
            Elf32_Half		e_phentsize;
            Elf32_Half		e_phnum;
            Elf32_Half		e_shentsize;
            Elf32_Half		e_shnum;
            Elf32_Half		e_shstrndx;
        } Elf32_Ehdr;
         */
        type = reader.readHalf(buffer, 0x10);
        // After the 16 identity bytes come type (2), machine (2), version (4) and entry (4), so
        // phoff sits at 16+2+2+4+4 = 28, which is 0x1C; shoff follows at 0x20.
        programHeaderOffset = reader.readWord(buffer, 0x1C);
        sectionHeaderOffset = reader.readWord(buffer, 0x20);
        programHeaderEntrySize = reader.readHalf(buffer, 0x02a);
        programHeaderCount = reader.readHalf(buffer, 0x02c);
        sectionHeaderEntrySize = reader.readHalf(buffer, 0x02e);
        sectionHeaderCount = reader.readHalf(buffer, 0x030);
        sectionNameIndex = reader.readHalf(buffer, 0x032);
    }

    @Override
    public ElfEntry readPairEntry(long sectionOffset, int entryNb) throws IOException
    {
        return new ElfPairEntry(reader, this, sectionOffset, entryNb);
    }

    @Override
    public ElfSection readSection(long sectionOffset) throws IOException
    {
        return new ElfSection32(reader, this, sectionOffset);
    }

    @Override
    public ElfTableRef readTableRef(int tableIndex) throws IOException
    {
        return new ElfTableRef32(reader, this, tableIndex);
    }
}
