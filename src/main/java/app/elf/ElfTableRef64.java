package app.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfTableRef64 extends ElfTableRef
{
public ElfTableRef64(ElfReader reader, ElfHeader header, int tableIndex) throws IOException
	{
		// Flags, address, offset and size are eight bytes each, so sh_info sits at 44. With
		// 64-byte entries, index 2 reads at sectionHeaderOffset + 172.
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		/*
		typedef struct {
			Elf64_Word	sh_name;		// section name
			Elf64_Word	sh_type;		// section type
			Elf64_Xword	sh_flags;		// section flags
			Elf64_Addr	sh_addr;		// virtual address
			Elf64_Off	sh_offset;		// file offset
			Elf64_Xword	sh_size;		// section size
			Elf64_Word	sh_link;		// link to another
			Elf64_Word	sh_info;		// misc info
			Elf64_Xword	sh_addralign;		// memory alignment
			Elf64_Xword	sh_entsize;		// table entry size
		} Elf64_Shdr;
		 */
		info = reader.readWord(buffer, header.sectionHeaderOffset + tableIndex * header.sectionHeaderEntrySize + 44);
	}
}
