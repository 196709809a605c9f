// Stand-in for the WiFi bulb controller (WifiController) hardware, not the device itself:
// it listens for the app's UDP commands and prints them.
// Run: java stubs/wificontroller/WifiController.java [address] [port]   (default 127.0.0.1 8899)
package wificontroller;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class WifiController {

    static String decode(byte[] data, int offset, int length) {
        if (length != 3 || (data[offset + 2] & 0xff) != 0x55) return "unknown";
        int cmd = data[offset] & 0xff, value = data[offset + 1] & 0xff;
        switch (cmd) {
            case 0x42: return "on all";
            case 0x45: case 0x47: case 0x49: case 0x4B: return "on group " + ((cmd - 0x45) / 2 + 1);
            case 0x41: return "off all";
            case 0x46: case 0x48: case 0x4A: case 0x4C: return "off group " + ((cmd - 0x46) / 2 + 1);
            case 0xC2: return "white all";
            case 0xC5: case 0xC7: case 0xC9: case 0xCB: return "white group " + ((cmd - 0xC5) / 2 + 1);
            case 0x40: return "colour " + value;
            case 0x4E: return "brightness " + value;
            default: return "unknown";
        }
    }

    public static void main(String[] args) throws Exception {
        String address = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8899;
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address, port));
        System.out.println("listening on " + address + ":" + port);
        byte[] buffer = new byte[1024];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < packet.getLength(); i++) {
                if (i > 0) hex.append(' ');
                hex.append(String.format("%02x", buffer[packet.getOffset() + i] & 0xff));
            }
            System.out.println(hex + "  " + decode(buffer, packet.getOffset(), packet.getLength()));
        }
    }
}
