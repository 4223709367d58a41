// Stand-in of the com.e4a.runtime host (no registry serves it).
package com.e4a.runtime.variants;

public final class ByteVariant extends NumberVariant {
    private ByteVariant(byte value) {
        super(value);
    }

    public static ByteVariant getByteVariant(byte value) {
        return new ByteVariant(value);
    }
}
