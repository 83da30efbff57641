/*
 * Runs a non-blocking TCP server on a daemon thread, bound to localhost at the first free port
 * from a starting one, and records the bound port through HUDTAPI under "XRPCPort". run() calls
 * initialize once, then calls doWork repeatedly until HUDPlatform reports shutdown or an interrupt
 * arrives, and on an interrupt closes the channel and selector. doWork registers the server
 * channel for accepts on the shared selector, accepts clients and attaches a TCPSession to each
 * client key. Readable keys go to session.read and writable ones to session.write. initialize must
 * run before doWork, because both use the selector and channel it creates.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.xrpc;

import com.ixtanex.hud.extapp.win32.hudtapi.HUDTAPI;
import com.ixtanex.hud.platform.HUDPlatform;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Non-blocking XRPC TCP server running on a daemon thread.
 */
class XRPCServerThread extends Thread {
    

    /**
     * First port tried, and the base for the 100-port search limit.
     */
    private final int initialPort;
    /**
     * Null until initialize; shared by doWork and close.
     */
    private Selector selector = null;

    private ServerSocketChannel selectableChannel = null;

    private static final Logger log = HUDPlatform.log;

    /**
     * Creates the server thread that starts looking for a free port at the given one.
     */
    public XRPCServerThread(int port) {
        super("XRPC TCP Processor thread at " + port + " port");

        setDaemon(true);
        this.initialPort = port;
    }

    public void initialize() throws IOException {
        selector = SelectorProvider.provider().openSelector();

        selectableChannel = ServerSocketChannel.open();
        selectableChannel.configureBlocking(false);
        boolean isValidPort = false;
        InetAddress lh = InetAddress.getByName("localhost");
        // Tries initialPort through initialPort+100, which is 101 ports: with 9998, the last try
        // is 10098, after which lookupPort is 10099 and the condition 101 <= 100 fails.
        int lookupPort = initialPort;

        // Try the initial port and up to 100 following ones
        do {
            isValidPort = initSocketAddress(lh, lookupPort++);
            if (isValidPort) {
                break;
            }
        } while (lookupPort - initialPort <= 100);
        if (!isValidPort) {
            log.severe("The appropriate port number is not found!");
            throw new IOException();
        }
    }

    /**
     * Returns true only when bind succeeds, and stores the port only then. A busy port
     * (BindException) or any other IOException is logged and gives false, so the caller moves to
     * the next port.
     */
    private boolean initSocketAddress(InetAddress lh, int port) {
        InetSocketAddress isa;
        boolean isValidPort = false;

        try {
            isa = new InetSocketAddress(lh, port);
            selectableChannel.socket().bind(isa);
            isValidPort = true;
            storePortInRegistry(port);
        } catch (BindException e) {
            HUDPlatform.log(Level.WARNING, "Port in use: " + port, e);
        } catch (IOException e) {
            HUDPlatform.logException(e);
        }
        return isValidPort;
    }

    private void storePortInRegistry(int port) {
        try {
            // A false return or any Throwable is logged and swallowed, so a failed store never
            // undoes a successful bind.
            boolean ok = HUDTAPI.setIntParamToReg("XRPCPort", port);

            if (!ok) {
                throw new Exception("Store XRPC port in registry failed");
            }
        } catch (Throwable e) {
            HUDPlatform.logException("Problem with installation (hudtapi_jni.dll can't store port in registry.", e);
        }

    }

    @Override
    public void finalize() throws IOException {
        // Closes the server channel and the selector when the object is finalized.
        close();
    }

    @Override
    public void run() {
        try {
            initialize();
        } catch (IOException e1) {
            HUDPlatform.logException(e1);
        }

        while ( !HUDPlatform.isShutdown() ) {
            try {
                doWork();
            } catch (InterruptedException ex) {
                // An interrupt closes the channel and selector and ends the thread.
                close();
                break;
            } catch (Exception ex) {
                HUDPlatform.logException(ex);
                // Waits 10 ms after any other failure before calling doWork again, so a failure
                // that keeps repeating does not spin the loop.
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex1) {
                    close();
                    break;
                }
            }
        }
    }

    /**
     * Each close has its own try, so a failure closing the channel still lets the selector close.
     */
    private void close() {
        try {
            selectableChannel.close();
        } catch (Exception ex) {
            HUDPlatform.logException(ex);
        }
        try {
            selector.close();
        } catch (Exception ex) {
            HUDPlatform.logException(ex);
        }
    }

    private void doWork() throws IOException, InterruptedException {

        // Runs on every doWork call; registering an already registered channel with the same
        // selector returns its existing key with the interest set applied.
        SelectionKey acceptKey = selectableChannel.register(selector,
                SelectionKey.OP_ACCEPT);

        log.severe("Acceptor loop...");

        // Ends when select reports no ready keys or shutdown begins; run() then calls doWork
        // again, unless an interrupt woke the select.
        while ( (acceptKey.selector().select() > 0) && !HUDPlatform.isShutdown()) {
            // An interrupt during this sleep throws InterruptedException straight out of doWork.
            Thread.sleep(10);
            
            Set<SelectionKey> readyKeys = selector.selectedKeys();
            Iterator<SelectionKey> i = readyKeys.iterator();
            while (i.hasNext()) {
                SelectionKey key = i.next();
                // The selector never clears its selected-key set itself, so without this removal
                // the key would be handled again after the next select.
                i.remove();

                // Null for the server key; only client keys, which carry a TCPSession, reach the
                // read and write branches.
                TCPSession session = (TCPSession)key.attachment();

                if (key.isAcceptable()) {
                    ServerSocketChannel nextReady =
                            (ServerSocketChannel)key.channel();
        
                    SocketChannel channel = nextReady.accept();
                    channel.configureBlocking(false);
        
                    // The key is registered for both read and write, but because of the else-if
                    // chain a key ready for both is only read on this pass; the write waits for a
                    // later select.
                    SelectionKey readKey = channel.register(selector,
                            SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                    readKey.attach(new TCPSession(channel));
                } else if (key.isReadable()) {
        
                    if (key.channel().isOpen()) {
                        try {
                            session.read();
                        } catch (IOException e) {
                            // Closing the channel also cancels its key, so the selector drops it.
                            key.channel().close();
                        }    
                    } else {
                        log.severe("channel closed");
                    }
                } else if (key.isWritable()) {
                    try {
                        session.write();
                    } catch (IOException e) {
                        key.channel().close();
                    }
        
                    
                }
            }        
        }
        log.severe("End acceptor loop...");
        // select returns early when the thread is interrupted; this check clears the flag and
        // turns it into InterruptedException, so run() closes the resources and stops.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }

    /**
     * Runs the server on port 9998 in the calling thread for one doWork pass, which ends when the
     * select loop ends.
     */
    public static void main(String[] args) {
        XRPCServerThread nbServer = new XRPCServerThread(9998);
        try {
            nbServer.initialize();
        } catch (IOException e2) {
            e2.printStackTrace();
            System.exit(-1);
        }
        try {
            nbServer.doWork();
        } catch (IOException e1) {
            e1.printStackTrace();
            log.log(Level.SEVERE, "",e1);
        } catch (InterruptedException le) {
               
            log.info("Exiting normally...");
        }
        
    }
}
