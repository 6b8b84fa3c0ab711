package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfTableRef32 extends ElfTableRef
{
public ElfTableRef32(ElfReader reader, ElfHeader header, int tableIndex) throws IOException
	{
		// sh_info is the eighth four-byte field, hence + 28. With 40-byte entries, index 3 reads
		// at sectionHeaderOffset + 148.
		ByteBuffer buffer = ByteBuffer.allocate(4);
		buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		/*
		typedef struct {
			Elf32_Word	sh_name;	// section name
			Elf32_Word	sh_type;	// SHT_...
			Elf32_Word	sh_flags;	// SHF_...
			Elf32_Addr	sh_addr;	// virtual address
			Elf32_Off	sh_offset;	// file offset
			Elf32_Word	sh_size;	// section size
			Elf32_Word	sh_link;	// misc info
			Elf32_Word	sh_info;	// misc info
			Elf32_Word	sh_addralign;	// memory alignment
			Elf32_Word	sh_entsize;	// entry size if table
		} Elf32_Shdr;
		 */
		info = reader.readWord(buffer, header.sectionHeaderOffset + tableIndex * header.sectionHeaderEntrySize + 28);
	}
}
