package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64-bit header. The factory methods below pick the 64-bit entry layouts, whose field widths and
 * offsets differ from the 32-bit ones.
 */
public class ElfHeader64 extends ElfHeader
{
private final ElfReader reader;

    public ElfHeader64(boolean bigEndian, ElfReader reader) throws IOException
    {
        super();
        this.bigEndian = bigEndian;
        this.reader = reader;
        // Eight bytes, because the two offsets are read with readLong.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        /*
        typedef struct {
            unsigned char	e_ident[EI_NIDENT];	// Id bytes
            Elf64_Half		e_type;			// file type
            Elf64_Half		e_machine;		// machine type
            Elf64_Word		e_version;		// version number
            Elf64_Addr		e_entry;		// entry point
            Elf64_Off		e_phoff;		// Program hdr offset
            Elf64_Off		e_shoff;		// Section hdr offset
            Elf64_Word		e_flags;		// Processor flags
            Elf64_Half		e_ehsize;		// sizeof ehdr
            Elf64_Half		e_phentsize;		// Program header entry size
            Elf64_Half		e_phnum;		// Number of program headers
            Elf64_Half		e_shentsize;		// Section header entry size
            Elf64_Half		e_shnum;		// Number of section headers
            Elf64_Half		e_shstrndx;		// String table index
        } Elf64_Ehdr;
         */
        type = reader.readHalf(buffer, 0x10);
        // Address and offset fields widen to eight bytes. With entry at 0x18, phoff is at 0x20 and
        // shoff at 0x28.
        programHeaderOffset = reader.readLong(buffer, 0x020);
        sectionHeaderOffset = reader.readLong(buffer, 0x028);
        // Flags at 0x30 and ehsize at 0x34 push the two-byte fields to 0x36 through 0x3E.
        programHeaderEntrySize = reader.readHalf(buffer, 0x036);
        programHeaderCount = reader.readHalf(buffer, 0x038);
        sectionHeaderEntrySize = reader.readHalf(buffer, 0x03A);
        sectionHeaderCount = reader.readHalf(buffer, 0x03C);
        sectionNameIndex = reader.readHalf(buffer, 0x03E);
    }

    @Override
    public ElfEntry readPairEntry(long sectionOffset, int entryNb) throws IOException
    {
        return new ElfPairEntry64(reader, this, sectionOffset, entryNb);
    }

    @Override
    public ElfSection readSection(long sectionOffset) throws IOException
    {
        return new ElfSection64(reader, this, sectionOffset);
    }

    @Override
    public ElfTableRef readTableRef(int tableIndex) throws IOException
    {
        return new ElfTableRef64(reader, this, tableIndex);
    }
}
