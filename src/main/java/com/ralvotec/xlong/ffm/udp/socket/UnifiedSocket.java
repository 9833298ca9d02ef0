/*
 * Wraps a single accepted Socket and records once, at construction, whether it is an SSLSocket, so
 * callers can hold plain TCP and TLS connections through one type. General socket calls forward
 * straight to the wrapped socket. SSL-only calls go through requireSslSocket, which fails with
 * IllegalStateException on a plain connection instead of a NullPointerException. When the
 * connection is secure, both fields refer to the same object, so options, streams and close act on
 * one connection. Because the class is AutoCloseable, try-with-resources closes the wrapped
 * socket.
 */
package com.ralvotec.xlong.ffm.udp.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * UnifiedSocket 是对 Java Socket 和 SSLSocket 的统一包装，支持 TCP/SSL
 * 支持所有 Socket 方法（网络参数、数据传输等），通过 isSecure 区分是否为 SSL
 */
public class UnifiedSocket implements AutoCloseable {
    /**
     * Never null after construction; every general method forwards here.
     */
    public final Socket socket;
    /**
     * Holds the same object as socket, cast, when it is an SSLSocket, and null otherwise; whether
     * it is null is the only record of secure mode.
     */
    public final SSLSocket sslSocket;

    public UnifiedSocket(Socket acceptedSocket) {
        // Rejecting null here means no forwarding method can later hit a null socket.
        if (acceptedSocket == null) throw new IllegalArgumentException("socket must not be null");
        this.socket = acceptedSocket;
        // Secure mode is fixed here, because both fields are final and cannot change afterwards.
        if (acceptedSocket instanceof SSLSocket)
            this.sslSocket = (SSLSocket) acceptedSocket;
        else
            this.sslSocket = null;
    }

    // ===== UnifiedSocket 专有方法 =====
    public Socket getRawSocket() { return this.socket; }
    /**
     * True exactly when the SSL-only methods below will work rather than throw.
     */
    public boolean isSecure() { return sslSocket != null; }

    // ===== 通用 Socket 方法 =====
    public void bind(SocketAddress bindpoint) throws IOException { socket.bind(bindpoint); }
    /**
     * Closes the wrapped socket itself, so the Socket passed to the constructor is unusable after
     * the wrapper is closed.
     */
    @Override public void close() throws IOException { socket.close(); }
    /**
     * Blocks with no time limit; use the two-argument overload at the end of the class to bound
     * the wait.
     */
    public void connect(SocketAddress remoteAddr) throws IOException { socket.connect(remoteAddr); }
    public SocketChannel getChannel() { return socket.getChannel(); }
    public InetAddress getInetAddress() { return socket.getInetAddress(); }
    /**
     * For a secure socket this is the SSLSocket's own stream, so reads return decrypted
     * application data.
     */
    public InputStream getInputStream() throws IOException { return socket.getInputStream(); }
    public boolean getKeepAlive() throws SocketException { return socket.getKeepAlive(); }
    public InetAddress getLocalAddress() { return socket.getLocalAddress(); }
    public int getLocalPort() { return socket.getLocalPort(); }
    public SocketAddress getLocalSocketAddress() { return socket.getLocalSocketAddress(); }
    public boolean getOOBInline() throws SocketException { return socket.getOOBInline(); }
    /**
     * For a secure socket, writes go through TLS because this is the SSLSocket's own stream.
     */
    public OutputStream getOutputStream() throws IOException { return socket.getOutputStream(); }
    public int getPort() { return socket.getPort(); }
    public int getReceiveBufferSize() throws SocketException { return socket.getReceiveBufferSize(); }
    public SocketAddress getRemoteSocketAddress() { return socket.getRemoteSocketAddress(); }
    public boolean getReuseAddress() throws SocketException { return socket.getReuseAddress(); }
    public int getSendBufferSize() throws SocketException { return socket.getSendBufferSize(); }
    public int getSoLinger() throws SocketException { return socket.getSoLinger(); }
    public int getSoTimeout() throws SocketException { return socket.getSoTimeout(); }
    public boolean getTcpNoDelay() throws SocketException { return socket.getTcpNoDelay(); }
    public int getTrafficClass() throws SocketException { return socket.getTrafficClass(); }
    public boolean isBound() { return socket.isBound(); }
    public boolean isClosed() { return socket.isClosed(); }
    public boolean isConnected() { return socket.isConnected(); }
    public boolean isInputShutdown() { return socket.isInputShutdown(); }
    public boolean isOutputShutdown() { return socket.isOutputShutdown(); }
    public void sendUrgentData(int value) throws IOException { socket.sendUrgentData(value); }
    public void setKeepAlive(boolean on) throws SocketException { socket.setKeepAlive(on); }
    public void setOOBInline(boolean on) throws SocketException { socket.setOOBInline(on); }
    public void setReceiveBufferSize(int size) throws SocketException { socket.setReceiveBufferSize(size); }
    public void setReuseAddress(boolean on) throws SocketException { socket.setReuseAddress(on); }
    public void setSendBufferSize(int size) throws SocketException { socket.setSendBufferSize(size); }
    public void setSoLinger(boolean on, int timeout) throws SocketException { socket.setSoLinger(on, timeout); }
    public void setSoTimeout(int timeout) throws SocketException { socket.setSoTimeout(timeout); }
    public void setTcpNoDelay(boolean on) throws SocketException { socket.setTcpNoDelay(on); }
    public void setTrafficClass(int tc) throws SocketException { socket.setTrafficClass(tc); }
    public void shutdownInput() throws IOException { socket.shutdownInput(); }
    public void shutdownOutput() throws IOException { socket.shutdownOutput(); }

    // ===== SSL 专属方法（如为 SSL socket） =====
    // SSL 相关方法调用前都要保证 sslSocket != null

    public final SSLSocket requireSslSocket() {
        // Every SSL method calls this first, so using them on a plain TCP connection fails fast
        // with a clear message.
        if (sslSocket == null) throw new IllegalStateException("Not an SSL socket");
        return sslSocket;
    }

    public boolean getEnableSessionCreation() { return requireSslSocket().getEnableSessionCreation(); }
    public String[] getEnabledCipherSuites() { return requireSslSocket().getEnabledCipherSuites(); }
    public String[] getEnabledProtocols() { return requireSslSocket().getEnabledProtocols(); }
    public boolean getNeedClientAuth() { return requireSslSocket().getNeedClientAuth(); }
    public SSLParameters getSSLParameters() { return requireSslSocket().getSSLParameters(); }
    /**
     * On an SSLSocket, asking for the session can start the handshake if it has not run yet, so
     * this call may block on the network.
     */
    public SSLSession getSession() { return requireSslSocket().getSession(); }
    public String[] getSupportedCipherSuites() { return requireSslSocket().getSupportedCipherSuites(); }
    public String[] getSupportedProtocols() { return requireSslSocket().getSupportedProtocols(); }
    public boolean getUseClientMode() { return requireSslSocket().getUseClientMode(); }
    public boolean getWantClientAuth() { return requireSslSocket().getWantClientAuth(); }
    public void setEnableSessionCreation(boolean flag) { requireSslSocket().setEnableSessionCreation(flag); }
    public void setEnabledCipherSuites(String[] suites) { requireSslSocket().setEnabledCipherSuites(suites); }
    public void setEnabledProtocols(String[] protocols) { requireSslSocket().setEnabledProtocols(protocols); }
    public void setNeedClientAuth(boolean need) { requireSslSocket().setNeedClientAuth(need); }
    public void setSSLParameters(SSLParameters p) { requireSslSocket().setSSLParameters(p); }
    /**
     * The mode must be chosen before the first handshake, because client and server roles are
     * settled during it.
     */
    public void setUseClientMode(boolean mode) { requireSslSocket().setUseClientMode(mode); }
    public void setWantClientAuth(boolean want) { requireSslSocket().setWantClientAuth(want); }
    /**
     * Raises IllegalStateException on a plain socket before any I/O takes place.
     */
    public void startHandshake() throws IOException { requireSslSocket().startHandshake(); }
    
    /**
     * A timeout of 0 waits with no limit. For example, 5000 gives up after five seconds with
     * SocketTimeoutException, and the socket is then not connected.
     */
    public void connect(SocketAddress remoteAddr, int timeoutMillis) throws IOException {
        socket.connect(remoteAddr, timeoutMillis);
    }


}
