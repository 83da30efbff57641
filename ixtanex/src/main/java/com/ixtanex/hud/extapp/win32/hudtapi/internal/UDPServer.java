/*
 * Runs a daemon thread that binds the first free UDP port from 11000 to 11999 and stores it in the
 * registry for the sending client. It then receives datagrams until destroy sets the stop flag and
 * closes the socket. A datagram is acted on only if it came from a loopback address and its text
 * starts with "OUTLOOK:"; the remainder is treated as a phone number. The call is placed on the UI
 * thread through syncExec, after checking the integration flag in the script context and, for
 * numeric input, the create_call permission.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import com.ixtanex.eswt.script.IScriptContext;
import com.ixtanex.hud.extapp.win32.hudtapi.HUDTAPI;
import com.ixtanex.hud.extapp.win32.hudtapi.internal.model.TAPIDevice;
import com.ixtanex.hud.permissions.Permissions;
import com.ixtanex.hud.platform.HUDPlatform;
import com.ixtanex.pbxtray.basic.dnd.CommandHelper;
import com.ixtanex.pbxtray.basic.irc.ModelUtils;
import com.ixtanex.util.StringUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Client (Outlook TAPI) sends msg to us when user clicks number in Outlook
 * address book.
 */
public class UDPServer extends Thread {
  /**
   * Size of each receive buffer; a longer datagram is cut to this many bytes by the socket.
   */
  private static final int LENGTH = 512;

  private DatagramSocket socket;
  private int port;

  /**
   * Volatile so the run loop sees the flag set by destroy from another thread.
   */
  private volatile boolean stopped = false;

  UDPServer() {
    setDaemon(true);
  }

  @Override
  public void destroy() {
    this.stopped = true;

    try {
      this.interrupt();
    } catch (final Exception e) {
      HUDPlatform.logException(e);
    }

    // an interrupt does not end a blocked receive, closing the socket does
    close();
  }

  @Override
  public void run() {
    create();

    while (!this.stopped) {
      listen();
    }

    close();
  }

  private void close() {
    try {
      if (this.socket != null) {
        this.socket.close();
      }
    } catch (final Exception e) {
      HUDPlatform.logException(e);
    }
  }

  private void listen() {
    final byte[] buf = new byte[LENGTH];
    final DatagramPacket packet = new DatagramPacket(buf, LENGTH);

    try {
      this.socket.receive(packet);

      final InetAddress address = packet.getAddress();
      if (!address.isLoopbackAddress()) {
        return;
      }

      // Offset and length limit the text to the bytes actually received, decoded with the default
      // charset; for example "OUTLOOK:7010" leaves phone "7010".
      final String cmd = new String(packet.getData(), packet.getOffset(), packet.getLength());

      if (!cmd.startsWith("OUTLOOK:")) {
        return;
      }

      final String phone = cmd.substring("OUTLOOK:".length());

      HUDPlatform.println("UDP make call to " + phone);

      HUDPlatform.syncExec(new Runnable() {
        public void run() {
          try {
            final boolean isIntegrationEnabled = ((Boolean) IScriptContext.Instance
                .getProperty("[/config/@outlook-2003-address-book-enabled]")).booleanValue();
            if (!isIntegrationEnabled) {
              return;
            }

            final int ext = TAPIDevice.Instance.getMyExt();
            final String cleanPhoneNumber = StringUtils.cleanPhoneNumber(phone, false);

            if (StringUtils.isEmpty(cleanPhoneNumber)) {
              return;
            }
            // A cleaned number that parses as a BigInteger is checked against create_call with the
            // own extension as from_ext; anything non-numeric skips the check and is allowed.
            boolean enabled = false;
            try {
              // If it is not a number - no permission check is applied.
              final BigInteger toCheck = new BigInteger(cleanPhoneNumber);
              enabled = Permissions.isAllowed("create_call", new Object[] { "from_ext", ext, "to_ext", toCheck, "uc", "pe" });
            } catch (final NumberFormatException nfe) {
              enabled = true;
            }

            if (enabled) {
              // The original phone text, not the cleaned number, is dialled from the user's own
              // extension.
              CommandHelper.makeExt2ManualCall(ModelUtils.selectExtension(ext, true), phone, ext);
            }
          } catch (final Exception e) {
            HUDPlatform.logException(e);
          }
        }
      });

    } catch (final IOException e) {
      HUDPlatform.logException(e);
    }
  }

  private void create() {
    // Ports are tried in order and a port that fails to bind is skipped; the registry is written
    // only for the port that bound.
    for (this.port = 11000; this.port < 12000; this.port++) {
      try {
        this.socket = new DatagramSocket(this.port);

        HUDTAPI.setIntParamToReg("UDPPort", this.port);

        break;
      } catch (final Exception e) {
        // port is busy, try the next one
      }
    }
  }
}
