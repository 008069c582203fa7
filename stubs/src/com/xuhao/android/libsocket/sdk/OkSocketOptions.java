// Stand-in for OkSocket's OkSocketOptions: frame header protocol, write chunk size, pulse frequency and
// reconnection policy of a connection; frames are read big-endian.
package com.xuhao.android.libsocket.sdk;

import com.xuhao.android.libsocket.sdk.connection.AbsReconnectionManager;
import com.xuhao.android.libsocket.sdk.connection.DefaultReconnectManager;
import com.xuhao.android.libsocket.sdk.protocol.IHeaderProtocol;

public class OkSocketOptions {
    private int writePackageBytes;
    /**
     * Stored but read nowhere here, since a body is read in one piece, while OkSocket reads in
     * chunks of this size.
     */
    private int readPackageBytes;
    private long pulseFrequency;
    private IHeaderProtocol headerProtocol;
    private AbsReconnectionManager reconnectionManager;

    private OkSocketOptions() {
    }

    public static OkSocketOptions getDefault() {
        return new Builder().build();
    }

    public AbsReconnectionManager getReconnectionManager() {
        return reconnectionManager;
    }

    public IHeaderProtocol getHeaderProtocol() {
        return headerProtocol;
    }

    public int getWritePackageBytes() {
        return writePackageBytes;
    }

    public long getPulseFrequency() {
        return pulseFrequency;
    }

    public static class Builder {
        private final OkSocketOptions options = new OkSocketOptions();

        public Builder() {
            options.writePackageBytes = 1024;
            options.readPackageBytes = 1024;
            options.pulseFrequency = 5000;
            // No header protocol is set by default here, unlike OkSocket, which supplies one; set
            // one before connecting, since the read loop uses it.
            options.reconnectionManager = new DefaultReconnectManager();
        }

        public Builder(OkSocketOptions from) {
            options.writePackageBytes = from.writePackageBytes;
            options.readPackageBytes = from.readPackageBytes;
            options.pulseFrequency = from.pulseFrequency;
            options.headerProtocol = from.headerProtocol;
            options.reconnectionManager = from.reconnectionManager;
        }

        public Builder setWritePackageBytes(int bytes) {
            options.writePackageBytes = bytes;
            return this;
        }

        public Builder setReadPackageBytes(int bytes) {
            options.readPackageBytes = bytes;
            return this;
        }

        public Builder setPulseFrequency(long millis) {
            options.pulseFrequency = millis;
            return this;
        }

        public Builder setHeaderProtocol(IHeaderProtocol protocol) {
            options.headerProtocol = protocol;
            return this;
        }

        public Builder setReconnectionManager(AbsReconnectionManager manager) {
            options.reconnectionManager = manager;
            return this;
        }

        public OkSocketOptions build() {
            return new Builder(options).options;
        }
    }
}
