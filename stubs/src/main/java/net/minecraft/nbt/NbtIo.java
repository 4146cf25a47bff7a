// Stand-in for Minecraft's net.minecraft.nbt.NbtIo: reads the real (gzipped) binary NBT format; arrays become lists.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class NbtIo {
    public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        if (data.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        data.readUTF();
        return (CompoundTag) read(10, data);
    }

    private static Tag read(int type, DataInput in) throws IOException {
        return switch (type) {
            case 1 -> ByteTag.valueOf(in.readByte());
            // Short values load as IntTag, where the game makes a ShortTag.
            case 2 -> IntTag.valueOf(in.readShort());
            case 3 -> IntTag.valueOf(in.readInt());
            case 4 -> LongTag.valueOf(in.readLong());
            case 5 -> FloatTag.valueOf(in.readFloat());
            case 6 -> DoubleTag.valueOf(in.readDouble());
            case 8 -> StringTag.valueOf(in.readUTF());
            case 10 -> {
                CompoundTag tag = new CompoundTag();
                for (int t; (t = in.readByte()) != 0; ) tag.put(in.readUTF(), read(t, in));
                yield tag;
            }
            case 7, 9, 11, 12 -> {
                int element = type == 9 ? in.readByte() : type == 7 ? 1 : type == 11 ? 3 : 4;
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(read(element, in));
                yield list;
            }
            default -> throw new IOException("Invalid tag id: " + type);
        };
    }
}
