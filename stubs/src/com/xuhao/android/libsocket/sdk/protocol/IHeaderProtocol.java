// Stand-in for OkSocket's IHeaderProtocol: how long a frame header is and how to read the body length from it.
package com.xuhao.android.libsocket.sdk.protocol;

import java.nio.ByteOrder;

public interface IHeaderProtocol {
    int getHeaderLength();

    /** The body length that follows this header, or a negative number for a header that is not valid. */
    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
