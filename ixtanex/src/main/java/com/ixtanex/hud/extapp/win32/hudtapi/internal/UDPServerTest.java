/*
 * Sends one "OUTLOOK:7010" datagram to loopback port 11000, the first port UDPServer tries, to run
 * its dial path by hand.
 */
package com.ixtanex.hud.extapp.win32.hudtapi.internal;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPServerTest {

  public static void main(String[] args) throws Exception {
    DatagramSocket udp = new DatagramSocket();
    udp.setSoTimeout(50 * 100);

    byte[] data = "OUTLOOK:7010".getBytes();
    DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 11000);

    udp.send(packet);
  }
}
