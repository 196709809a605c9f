// Stand-in for the B4A network library: UDP sockets (sent in order off the main thread) and this machine's address.
package anywheresoftware.b4a.objects;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class UDPSocket {
		private static final ExecutorService sender = Executors.newSingleThreadExecutor();
		private DatagramSocket socket;

		/** Binds the port (shared with other sockets: SO_REUSEADDR) and raises <event>_packetarrived(packet). */
		public void Initialize(final BA ba, String eventName, int port, final int receiveBufferSize) throws java.io.IOException {
			final String event = eventName.toLowerCase(BA.cul) + "_packetarrived";
			socket = new DatagramSocket(null);
			socket.setReuseAddress(true);
			socket.bind(new InetSocketAddress(port));
			final DatagramSocket s = socket;
			// With a receiveBufferSize of 0 this thread still runs, so each arriving packet is cut
			// to zero bytes and still raised as packetarrived, unlike the B4A network library,
			// where 0 means the socket receives no packets.
			Thread receiver = new Thread(new Runnable() {
				public void run() {
					while (!s.isClosed()) {
						try {
							UDPPacket p = new UDPPacket();
							p.setObject(new DatagramPacket(new byte[receiveBufferSize], receiveBufferSize));
							s.receive(p.getObject());
							ba.raiseEventFromDifferentThread(UDPSocket.this, null, 0, event, false, new Object[] {p});
						} catch (java.io.IOException e) {
							BA.LogInfo("UDP: " + e);
						}
					}
				}
			});
			receiver.setDaemon(true);
			receiver.start();
		}

		public void Send(final UDPPacket packet) {
			final DatagramSocket s = socket;
			sender.execute(new Runnable() {
				public void run() {
					try {
						DatagramPacket p = packet.getObject();
						p.setAddress(InetAddress.getByName(packet.host));
						s.send(p);
					} catch (java.io.IOException e) {
						BA.LogInfo("UDP send: " + e);
					}
				}
			});
		}

		public static class UDPPacket extends AbsObjectWrapper<DatagramPacket> {
			private String host;

			/** An empty host is this machine (the loopback address). */
			public void Initialize(byte[] data, String host, int port) {
				this.host = host;
				DatagramPacket p = new DatagramPacket(data, data.length);
				p.setPort(port);
				setObject(p);
			}

			public byte[] getData() {
				return getObject().getData();
			}

			public int getOffset() {
				return getObject().getOffset();
			}

			public int getLength() {
				return getObject().getLength();
			}
		}
	}

	public static class ServerSocketWrapper {
		/** The first IPv4 address of this machine that is not the loopback one. */
		public String GetMyIP() throws java.io.IOException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress a : Collections.list(ni.getInetAddresses()))
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
			return "127.0.0.1";
		}
	}
}
