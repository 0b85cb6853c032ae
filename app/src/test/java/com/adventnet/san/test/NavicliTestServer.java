package com.adventnet.san.test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The navicli of a VNX Block (CLARiiON) array for the tests: the programs navicli and naviseccli that it writes in a
 * folder of the PATH (target/test-bin for the tests) hand their arguments to this server on this machine, which answers
 * the commands that the code sends (arrayname, getall, getcontrol, getdisk, getlun, storagepool -list, lun -list -all)
 * from the array's state: its storage processors at their addresses, its disks, RAID groups, pools and LUNs, whose
 * states, capacities and counters it works out. By hand: {@code NavicliTestServer <folder of the PATH> <array name> <SP A address>
 * <SP B address>} (see {@link #main}).
 */
public class NavicliTestServer {
    private static final double MB_PER_GB = 1024.0;

    /** A storage processor: its letter (A, B), address, fault LED, the states of its two front-end ports and its busy percent. */
    public static class Sp {
        public final String letter, address;
        public String faultLed = "OFF";
        public final String[] ports = {"Online", "Online"};
        public int busy = 12;
        private long reads, writes;

        Sp(String letter, String address) {
            this.letter = letter;
            this.address = address;
        }
    }

    /** A disk of enclosure 0 on bus 0; its state is Enabled in a group, Unbound out of one, unless the test sets it; its busy percent. */
    public static class Disk {
        public final int slot, megabytes;
        public String state;
        public int busy;
        Group group;

        Disk(int slot, int megabytes) {
            this.slot = slot;
            this.megabytes = megabytes;
        }

        String id() {
            return "Bus 0 Enclosure 0 Disk " + slot;
        }

        String state() {
            return state != null ? state : group == null ? "Unbound" : "Enabled";
        }
    }

    /** A RAID group (RAID 5), or a pool when it has a name. */
    public static class Group {
        public final int id;
        public final String pool;
        final List<Disk> disks = new ArrayList<Disk>();
        final List<Lun> luns = new ArrayList<Lun>();

        Group(int id, String pool) {
            this.id = id;
            this.pool = pool;
        }

        long rawMb() {
            long mb = 0;
            for (Disk d : disks) mb += d.megabytes;
            return mb;
        }

        long usableMb() {
            return rawMb() * (disks.size() - 1) / disks.size();
        }

        long usedMb() {
            long mb = 0;
            for (Lun l : luns) mb += l.megabytes;
            return mb;
        }
    }

    /** A LUN of a group, owned by an SP. */
    public static class Lun {
        public final int number, megabytes;
        public final String owner;
        public String state = "Bound";
        final Group group;

        Lun(int number, int megabytes, String owner, Group group) {
            this.number = number;
            this.megabytes = megabytes;
            this.owner = owner;
            this.group = group;
        }
    }

    public final String name, serial;
    public final List<Sp> sps = new ArrayList<Sp>();
    public final List<Disk> disks = new ArrayList<Disk>();
    public final List<Group> groups = new ArrayList<Group>();
    public final List<Lun> luns = new ArrayList<Lun>();
    public String enclosureState = "Present";
    /** The password that the array takes, none (any) when null; naviseccli with another one fails. */
    public String password;
    private final ServerSocket server;
    private File bin;

    public NavicliTestServer(String name, String serial) throws IOException {
        this.name = name;
        this.serial = serial;
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "navicli " + name);
        t.setDaemon(true);
        t.start();
    }

    /** An array with SPs A and B at the addresses, six 300 GB disks (RAID group 0 of three with LUNs 0 and 1, pool 0 of two with LUN 2, one unbound). */
    public static NavicliTestServer example(String name, String spA, String spB) throws IOException {
        NavicliTestServer a = new NavicliTestServer(name, "CKM" + Math.abs(name.hashCode()));
        a.sp("A", spA);
        a.sp("B", spB);
        for (int slot = 0; slot < 6; slot++) a.disk(slot, 286102);
        Group rg = a.group(0, null, 0, 1, 2);
        Group pool = a.group(0, "Pool 0", 3, 4);
        a.lun(0, 102400, "A", rg);
        a.lun(1, 51200, "B", rg);
        a.lun(2, 102400, "A", pool);
        return a;
    }

    /** An array with SPs A and B at the addresses and no RAID group: four 300 GB disks in pools 0 and 1 of two each, with LUNs 0 and 1. */
    public static NavicliTestServer pools(String name, String spA, String spB) throws IOException {
        NavicliTestServer a = new NavicliTestServer(name, "CKM" + Math.abs(name.hashCode()));
        a.sp("A", spA);
        a.sp("B", spB);
        for (int slot = 0; slot < 4; slot++) a.disk(slot, 286102);
        a.lun(0, 102400, "A", a.group(0, "Pool 0", 0, 1));
        a.lun(1, 51200, "B", a.group(1, "Pool 1", 2, 3));
        return a;
    }

    public Sp sp(String letter, String address) {
        Sp sp = new Sp(letter, address);
        sps.add(sp);
        return sp;
    }

    public Disk disk(int slot, int megabytes) {
        Disk d = new Disk(slot, megabytes);
        disks.add(d);
        return d;
    }

    /** A RAID group (pool null) or a pool of the disks in those slots. */
    public Group group(int id, String pool, int... slots) {
        Group g = new Group(id, pool);
        for (int slot : slots) {
            for (Disk d : disks) {
                if (d.slot == slot) {
                    d.group = g;
                    g.disks.add(d);
                }
            }
        }
        groups.add(g);
        return g;
    }

    public Lun lun(int number, int megabytes, String owner, Group group) {
        Lun l = new Lun(number, megabytes, owner, group);
        group.luns.add(l);
        luns.add(l);
        return l;
    }

    /** Writes navicli and naviseccli in the folder, which hand their arguments to this server. */
    public NavicliTestServer install(File folder) throws IOException {
        bin = folder;
        folder.mkdirs();
        for (String cli : new String[] {"navicli", "naviseccli"}) {
            File f = new File(folder, cli);
            try (FileWriter w = new FileWriter(f)) {
                w.write("#!/bin/bash\nexec 3<>/dev/tcp/127.0.0.1/" + server.getLocalPort() + " || exit 1\nprintf '%s\\n' \"$*\" >&3\ncat <&3\n");
            }
            f.setExecutable(true);
        }
        return this;
    }

    /** Stops answering and deletes the programs. */
    public void close() throws IOException {
        server.close();
        if (bin != null) {
            new File(bin, "navicli").delete();
            new File(bin, "naviseccli").delete();
        }
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                String line = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                OutputStream out = s.getOutputStream();
                out.write(answer(line == null ? "" : line).getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // closed, or the program went away
            }
        }
    }

    /** The output of navicli for its arguments: -h address [-user u -password p -scope s] command. */
    synchronized String answer(String args) {
        List<String> words = new ArrayList<String>(Arrays.asList(args.trim().split("\\s+")));
        String host = null, given = null;
        while (words.size() > 1 && words.get(0).startsWith("-")) {
            if (words.get(0).equals("-h")) host = words.get(1);
            if (words.get(0).equals("-password")) given = words.get(1);
            words.subList(0, 2).clear();
        }
        String command = String.join(" ", words);
        if (host == null) return "Usage: navicli -h <SP address> <command>\n";
        Sp sp = null;
        for (Sp s : sps) if (s.address.equals(host)) sp = s;
        if (sp == null) return "Error: " + command + " command failed\nA network error occurred while trying to connect: '" + host + "'.\n";
        if (password != null && !password.equals(given)) return "Authentication failed.\n";
        StringBuilder b = new StringBuilder();
        switch (command) {
            case "arrayname": put(b, "Array Name", name); break;
            case "getall": getall(b, sp); break;
            case "getcontrol": control(b, sp); break;
            case "getdisk": disks(b); break;
            case "getlun": luns(b); break;
            case "storagepool -list": pools(b); break;
            case "lun -list -all": poolLuns(b); break;
            default: return "Error: " + command + " is not a valid command\n";
        }
        return b.toString();
    }

    private static void put(StringBuilder b, String key, Object value) {
        b.append(String.format("%-36s%s%n", key + ":", value));
    }

    private static void section(StringBuilder b, String title) {
        b.append('\n').append(title).append(" Information\n").append("-".repeat(title.length() + 12)).append("\n\n");
    }

    private static String gb(double mb) {
        return String.format("%.3f", mb / MB_PER_GB);
    }

    private void getall(StringBuilder b, Sp sp) {
        put(b, "Server IP Address", sp.address);
        section(b, "Agent/Host");
        put(b, "Name", "K10");
        put(b, "Vendor", "DGC");
        put(b, "Model", "VNX5300");
        put(b, "Prom Rev", "7.00.00");
        put(b, "Serial No", serial);
        put(b, "SP Identifier", sp.letter);
        put(b, "Cabinet", "SPE5");
        section(b, "Array");
        put(b, "Array Name", name);
        put(b, "Array UID", uid(0));
        b.append("\nSPE5 Enclosure SPE\n");
        for (String part : new String[] {"SP A", "SP B", "Power A0", "Power A1", "Power B0", "Power B1", "SPS A", "SPS B", "CPU Module A", "CPU Module B"}) {
            put(b, part + " State", enclosureState);
        }
        b.append("\nDAE6S Bus 0 Enclosure 0\n");
        put(b, "Enclosure Drive Type", "SAS");
        put(b, "Current Speed", "6Gbps");
        put(b, "Maximum Speed", "6Gbps");
        for (String part : new String[] {"Power A", "Power B", "LCC A", "LCC B"}) put(b, part + " State", enclosureState);
        section(b, "HBA");
        b.append("Information about each SPPORT:\n");
        for (Sp s : sps) {
            for (int p = 0; p < s.ports.length; p++) {
                b.append('\n');
                put(b, "SP Name", "SP " + s.letter);
                put(b, "SP Port ID", p);
                put(b, "SP UID", uid(0) + ":" + uid(16 * (s.letter.charAt(0) - 'A') + p + 1));
                put(b, "Port Status", s.ports[p]);
                put(b, "Switch Present", "YES");
                put(b, "Switch UID", wwn(0x10000005L, 0) + ":" + wwn(0x20000005L, 16 * (s.letter.charAt(0) - 'A') + p));
                put(b, "SP Source ID", 66048 + 256 * (2 * (s.letter.charAt(0) - 'A') + p));
                put(b, "Speed Value ", "8");
            }
        }
        section(b, "SP");
        put(b, "Storage Processor", "SP " + sp.letter);
        put(b, "Storage Processor IP Address", sp.address);
        control(b, sp);
        section(b, "Cache");
        b.append("Prct Dirty Cache Pages =            ").append(sp.busy / 2).append('\n');
        section(b, "Disks");
        disks(b);
        section(b, "Logical Units");
        luns(b);
        section(b, "RAID Groups");
        for (Group g : groups) {
            if (g.pool != null) continue;
            put(b, "RaidGroup ID", g.id);
            put(b, "RaidGroup Type", "r5");
            put(b, "RaidGroup State", g.luns.isEmpty() ? "Explicit_Remove" : "Valid_luns");
            put(b, "Raw Capacity (Blocks)", g.rawMb() * 2048);
            put(b, "Logical Capacity (Blocks)", g.usableMb() * 2048);
            put(b, "Free Capacity (Blocks,non-contiguous)", (g.usableMb() - g.usedMb()) * 2048);
            put(b, "Max Number of disks", 16);
            put(b, "Max Number of luns", 256);
            put(b, "Lun Expansion enabled", "NO");
            put(b, "Drive Type", "SAS");
            b.append('\n');
        }
    }

    /** The SP's state and counters; each answer counts the reads and writes since the last. */
    private void control(StringBuilder b, Sp sp) {
        sp.reads += 1200;
        sp.writes += 800;
        put(b, "System Fault LED", sp.faultLed);
        put(b, "Statistics Logging", "ON");
        put(b, "Total Reads", sp.reads);
        put(b, "Total Writes", sp.writes);
        put(b, "Prct Busy", sp.busy);
        put(b, "Prct Idle", 100 - sp.busy);
        put(b, "Blocks_read", sp.reads * 16);
        put(b, "Blocks_written", sp.writes * 16);
        put(b, "Hw_flush_on", 80);
        put(b, "Lw_flush_off", 60);
        put(b, "Idle_flush_on", 60);
        put(b, "Write_cache_flushes", sp.writes / 4);
        put(b, "Write_cache_blocks_flushed", sp.writes * 4);
    }

    private void disks(StringBuilder b) {
        for (Disk d : disks) {
            b.append(d.id()).append('\n');
            put(b, "Vendor Id", "SEAGATE");
            put(b, "Product Id", "ST330057 CLAR300");
            put(b, "Product Revision", "ES0E");
            StringBuilder numbers = new StringBuilder();
            if (d.group != null && d.group.pool == null) {
                for (Lun l : d.group.luns) numbers.append(numbers.length() > 0 ? " " : "").append(l.number);
            }
            put(b, "Lun", numbers);
            put(b, "State", d.state());
            put(b, "Serial Number", serial + "D" + d.slot);
            put(b, "Capacity", d.megabytes);
            put(b, "Raid Group ID", d.group == null || d.group.pool != null ? "N/A" : d.group.id);
            put(b, "Drive Type", "SAS");
            put(b, "Number of Luns", d.group == null || d.group.pool != null ? 0 : d.group.luns.size());
            for (String errors : new String[] {"Hard Read", "Hard Write", "Soft Read", "Soft Write"}) put(b, errors + " Errors", 0);
            put(b, "Prct Busy", d.busy);
            b.append('\n');
        }
    }

    private void luns(StringBuilder b) {
        for (Lun l : luns) {
            b.append("LOGICAL UNIT NUMBER ").append(l.number).append('\n');
            b.append(String.format("%-36s%s%n", "Name", "LUN " + l.number));
            put(b, "UID", uid(0) + ":" + uid(100 + l.number));
            put(b, "Current owner", "SP " + l.owner);
            put(b, "Default Owner", "SP " + l.owner);
            put(b, "RAIDGroup ID", l.group.pool == null ? l.group.id : "N/A");
            put(b, "State", l.state);
            put(b, "LUN Capacity(Megabytes)", l.megabytes);
            put(b, "RAID Type", "RAID5");
            put(b, "Is Private", "NO");
            put(b, "Is Meta LUN", "NO");
            put(b, "Drive Type", "SAS");
            b.append('\n');
        }
    }

    private void pools(StringBuilder b) {
        for (Group g : groups) {
            if (g.pool == null) continue;
            double user = g.usableMb(), used = g.usedMb();
            put(b, "Pool Name", g.pool);
            put(b, "Pool ID", g.id);
            put(b, "Raid Type", "r_5");
            put(b, "Disk Type", "SAS");
            put(b, "State", "Ready");
            put(b, "Raw Capacity (GBs)", gb(g.rawMb()));
            put(b, "User Capacity (GBs)", gb(user));
            put(b, "Consumed Capacity (GBs)", gb(used));
            put(b, "Available Capacity (GBs)", gb(user - used));
            put(b, "Percent Full", String.format("%.3f", 100 * used / user));
            put(b, "Percent Subscribed", String.format("%.3f", 100 * used / user));
            b.append("Disks:\n");
            for (Disk d : g.disks) b.append(d.id()).append('\n');
            StringBuilder numbers = new StringBuilder();
            for (Lun l : g.luns) numbers.append(numbers.length() > 0 ? ", " : "").append(l.number);
            put(b, "LUNs", numbers);
            b.append('\n');
        }
    }

    private void poolLuns(StringBuilder b) {
        for (Lun l : luns) {
            if (l.group.pool == null) continue;
            b.append("LOGICAL UNIT NUMBER ").append(l.number).append('\n');
            put(b, "Name", "LUN " + l.number);
            put(b, "Current Owner", "SP " + l.owner);
            put(b, "Default Owner", "SP " + l.owner);
            put(b, "Allocation Owner", "SP " + l.owner);
            put(b, "User Capacity (GBs)", gb(l.megabytes));
            put(b, "Consumed Capacity (GBs)", gb(l.megabytes));
            put(b, "Pool Name", l.group.pool);
            put(b, "Raid Type", "r_5");
            put(b, "Current State", l.state.equals("Bound") ? "Ready" : l.state);
            put(b, "Is Faulted", String.valueOf(!l.state.equals("Bound")));
            put(b, "Is Pool LUN", "Yes");
            put(b, "Performance", "100.00%");
            b.append('\n');
        }
    }

    /** Eight bytes of a WWN of the array's that the serial and the number make its own. */
    private String uid(int n) {
        return wwn(0x50060160L, n);
    }

    private String wwn(long high, int n) {
        long v = high << 32 | (Math.abs((long) serial.hashCode()) & 0xffffff) << 8 | (n & 0xff);
        StringBuilder s = new StringBuilder();
        for (int i = 7; i >= 0; i--) s.append(s.length() > 0 ? ":" : "").append(String.format("%02X", (v >> (8 * i)) & 0xff));
        return s.toString();
    }

    /** By hand: the array of {@link #example} (of {@link #pools} with a fifth argument "pools"), whose states change by lines read from the standard input ("fault A ON", "port A 0 Offline", "lun 1 Faulted", "disk 3 Removed"). */
    public static void main(String[] args) throws Exception {
        NavicliTestServer a = (args.length > 4 && args[4].equals("pools") ? pools(args[1], args[2], args[3]) : example(args[1], args[2], args[3])).install(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            String[] w = line.trim().split("\\s+");
            synchronized (a) {
                for (Sp sp : a.sps) {
                    if (w[0].equals("fault") && sp.letter.equals(w[1])) sp.faultLed = w[2];
                    if (w[0].equals("port") && sp.letter.equals(w[1])) sp.ports[Integer.parseInt(w[2])] = w[3];
                }
                for (Lun l : a.luns) if (w[0].equals("lun") && l.number == Integer.parseInt(w[1])) l.state = w[2];
                for (Disk d : a.disks) if (w[0].equals("disk") && d.slot == Integer.parseInt(w[1])) d.state = w[2];
            }
        }
        Thread.currentThread().join();
    }
}
