// Stand-in for the PC behind the node agent: login state, applications, services, user sessions,
// chat, counters, a screen drawn in memory and the key and mouse events received. Part of StandInNode.
package standin;

import app.layout.AppSessionBuilder;
import app.layout.FieldListBuilder;
import app.layout.NodeStateBuilder;
import app.layout.RemoteCommand;
import app.layout.ServiceRecordBuilder;
import app.layout.ServiceStatusBuilder;
import app.layout.SessionEvent;
import app.layout.SessionRecordBuilder;
import app.layout.SessionStatsBuilder;
import app.layout.StatsItemBuilder;
import app.layout.TokenMessage;
import app.layout.UsageStatsMessageBuilder;
import app.layout.ValueListBuilder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class Desktop {
	public SessionEvent status = SessionEvent.LOGON;
	/** Applications: name to {title, state}. */
	public final Map<String, String[]> apps = new LinkedHashMap<String, String[]>();
	/** Services: name to {display name, type, status}. */
	public final Map<String, String[]> services = new LinkedHashMap<String, String[]>();
	/** User sessions: {id, user, domain, status, client, station}. */
	public final List<String[]> userSessions = new ArrayList<String[]>();
	public final List<String> chat = new ArrayList<String>();
	/** Key and mouse events received: "KEYBOARD_COMMAND 1 <extra>". */
	public final List<String> events = new ArrayList<String>();
	/** Restart and shutdown requests received. */
	public final List<RemoteCommand> power = new ArrayList<RemoteCommand>();
	public int cpu = 20, ram = 45, disk = 60;
	public final BufferedImage screen = new BufferedImage(480, 300, BufferedImage.TYPE_INT_RGB);
	private final Random random = new Random();

	Desktop() {
		apps.put("notepad.exe", new String[] { "Untitled - Notepad", "Running" });
		apps.put("calc.exe", new String[] { "Calculator", "Minimized" });
		services.put("Spooler", new String[] { "Print Spooler", "Automatic", "Running" });
		services.put("W32Time", new String[] { "Windows Time", "Manual", "Stopped" });
		userSessions.add(new String[] { "1", "user", "WORKGROUP", "Active", "", "Console" });
		userSessions.add(new String[] { "2", "guest", "WORKGROUP", "Active", "laptop", "RDP-Tcp#1" });
	}

	TokenMessage run(RemoteCommand cmd, String host, String user, String password) throws Exception {
		switch (cmd) {
		case GET_LOGIN_STATUS:
			return body(cmd, NodeStateBuilder.create().setStatus(status).setOnlineState(1).build().toByteArray());
		case LOGIN:
		case UNLOCK:
			status = SessionEvent.LOGON;
			return done(cmd);
		case LOGOUT:
			status = SessionEvent.LOGOFF;
			return done(cmd);
		case LOCK:
			if (status == SessionEvent.LOGOFF)
				throw new StandInNode.NodeError(1103, "nobody is logged in");
			status = SessionEvent.LOCK;
			return done(cmd);
		// Restart and shutdown requests only log the user off and are kept in power; the host
		// machine itself is neither restarted nor shut down.
		case RESTART:
		case SHUTDOWN:
			status = SessionEvent.LOGOFF;
			power.add(cmd);
			return done(cmd);
		case OPEN:
			apps.put(host, new String[] { host, "Running" });
			return done(cmd);
		case END_APPLICATION:
			app(host);
			apps.remove(host);
			return done(cmd);
		case MINIMIZE_APPLICATION:
			app(host)[1] = "Minimized";
			return done(cmd);
		case MAXIMIZE_APPLICATION:
			app(host)[1] = "Maximized";
			return done(cmd);
		case BRING_TO_FRONT_APPLICATION:
			app(host)[1] = "Running";
			return done(cmd);
		case GET_APPLICATIONS: {
			ValueListBuilder list = ValueListBuilder.create().setHeader(StandInNode.header(0, "", cmd, apps.size()));
			for (Map.Entry<String, String[]> a : apps.entrySet())
				list.addItems(ServiceStatusBuilder.create().setName(a.getKey()).setTitle(a.getValue()[0])
						.setState(a.getValue()[1]).build());
			return body(cmd, list.build().toByteArray());
		}
		case START_SERVICE:
		case RESTART_SERVICE:
			service(host)[2] = "Running";
			return done(cmd);
		case STOP_SERVICE:
			service(host)[2] = "Stopped";
			return done(cmd);
		case GET_SERVICES: {
			FieldListBuilder list = FieldListBuilder.create().setHeader(StandInNode.header(0, "", cmd, services.size()));
			for (Map.Entry<String, String[]> s : services.entrySet())
				list.addItems(ServiceRecordBuilder.create().setName(s.getKey()).setDisplayName(s.getValue()[0])
						.setType(s.getValue()[1]).setStatus(s.getValue()[2]).build());
			return body(cmd, list.build().toByteArray());
		}
		case LOGOFF_SESSION:
			userSessions.remove(userSession(host));
			return done(cmd);
		case DISCONNECT_SESSION:
			userSession(host)[3] = "Disconnected";
			return done(cmd);
		case GET_SESSIONS: {
			SessionStatsBuilder list = SessionStatsBuilder.create().setHeader(StandInNode.header(0, "", cmd, userSessions.size()));
			for (String[] s : userSessions)
				list.addItems(StatsItemBuilder.create().setSessionId(Integer.parseInt(s[0])).setUsername(s[1])
						.setDomainName(s[2]).setStatus(s[3]).setClientName(s[4]).setStationName(s[5]).build());
			return body(cmd, list.build().toByteArray());
		}
		case GET_PERFORMANCE_INFO:
			// Load is not measured: each request moves cpu and ram by a random step from -5 to +5,
			// kept within 1 to 99, so 20 becomes anything from 15 to 25, while disk stays at its
			// starting 60.
			cpu = move(cpu);
			ram = move(ram);
			return body(cmd, SessionStatsBuilder.create().setHeader(StandInNode.header(0, "", cmd, 0))
					.setDetails(UsageStatsMessageBuilder.create().setCpu(cpu).setRam(ram).setDisk(disk).build())
					.build().toByteArray());
		case GET_SYSTEM_INFO: {
			// Physical memory is a fixed 8 GiB rather than the host's own, and available memory
			// follows the simulated ram percentage, so with ram 45 it is 8 GiB × 55 / 100.
			long total = 8L << 30;
			AppSessionBuilder info = AppSessionBuilder.create().setCaption(System.getProperty("os.name"))
					.setDescription("Stand-in node").setName(StandInNode.MACHINE_NAME).setManufacturer("Stand-in")
					.setModel("Virtual PC").setSystemType(System.getProperty("os.arch"))
					.setNumberOfProcessors(Runtime.getRuntime().availableProcessors()).setPhysicalMemory(total)
					.setAvailableMemory(total * (100 - ram) / 100).setPartOfDomain(false).setDomain("WORKGROUP")
					.setUsername(status == SessionEvent.LOGOFF ? "" : "user");
			return body(cmd, SessionRecordBuilder.create().setHeader(StandInNode.header(0, "", cmd, 0))
					.setDetails(info.build()).build().toByteArray());
		}
		case SEND_MESSAGE:
			chat.add(host);
			return body(cmd, ("Got it: " + host).getBytes(StandardCharsets.UTF_8));
		case GET_SCREENSHOT:
			return body(cmd, screenshot());
		case KEYBOARD_COMMAND:
		case MOUSE_COMMAND:
			if (status == SessionEvent.LOGOFF)
				throw new StandInNode.NodeError(1103, "nobody is logged in");
			// Key and mouse commands are only recorded as text in events; no input reaches the
			// host.
			events.add((cmd + " " + host + " " + user + " " + password).trim());
			return done(cmd);
		default:
			throw new StandInNode.NodeError(1209, cmd + " is not supported");
		}
	}

	private TokenMessage done(RemoteCommand cmd) {
		return StandInNode.reply(0, "OK", cmd, null);
	}

	private TokenMessage body(RemoteCommand cmd, byte[] payload) {
		return StandInNode.reply(0, "OK", cmd, payload);
	}

	private String[] app(String name) throws StandInNode.NodeError {
		String[] app = apps.get(name);
		if (app == null)
			throw new StandInNode.NodeError(2, "no application " + name);
		return app;
	}

	private String[] service(String name) throws StandInNode.NodeError {
		String[] service = services.get(name);
		if (service == null)
			throw new StandInNode.NodeError(2, "no service " + name);
		return service;
	}

	/** By session id or user name. */
	private String[] userSession(String name) throws StandInNode.NodeError {
		for (String[] s : userSessions)
			if (s[0].equals(name) || s[1].equals(name))
				return s;
		throw new StandInNode.NodeError(2, "no session " + name);
	}

	private int move(int percent) {
		return Math.max(1, Math.min(99, percent + random.nextInt(11) - 5));
	}

	/** The screen: a background by login state, one window per application, a task bar. */
	private byte[] screenshot() throws Exception {
		// The image is drawn from the in-memory state rather than captured from the host's screen,
		// then sent as JPEG.
		Graphics2D g = screen.createGraphics();
		g.setColor(status == SessionEvent.LOGON ? new Color(0x1e5aa0) : Color.DARK_GRAY);
		g.fillRect(0, 0, screen.getWidth(), screen.getHeight());
		int i = 0;
		for (String[] app : apps.values()) {
			if (status == SessionEvent.LOGON && !"Minimized".equals(app[1])) {
				g.setColor(Color.LIGHT_GRAY);
				g.fillRect(30 + 40 * i, 30 + 30 * i, 220, 140);
				g.setColor(Color.WHITE);
				g.fillRect(32 + 40 * i, 50 + 30 * i, 216, 118);
			}
			i++;
		}
		g.setColor(Color.BLACK);
		g.fillRect(0, screen.getHeight() - 24, screen.getWidth(), 24);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(screen, "jpg", out);
		return out.toByteArray();
	}
}
